/*
 * Builds a scrollable mission list once: a header item followed by one item for each of the first
 * 40 missions from the mission manager. Every item is 460 wide, inside a 460 by 370 scroll pane at
 * (60,50). show refreshes every mission item before making the pane visible and bringing it
 * forward.
 */
package com.zy.wsrz.menu;

import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Array;
import com.zy.wsrz.mission.Mission;
import com.zy.wsrz.scene.PlayStage;

public class MissionMenu {
	
	protected boolean isShow;
	protected PlayStage stage;
	protected Array<Mission> arrayMission;
	protected Array<MissionMenuItem> arrayItem;
	protected MissionMenuPane menuPane;
	protected MissionMenuItem allMission;
	
	protected ScrollPane scroll;

	public MissionMenu(PlayStage _stage){
		stage = _stage;
		arrayMission = stage.getProcessManager().getMissionManager().getArrayAllMission();
		arrayItem = new Array<MissionMenuItem>();
		menuPane = new MissionMenuPane(stage);
		menuPane.left();
		allMission = new MissionMenuItem(stage);
		menuPane.add(allMission).width(460).left().row();
		// Requires at least 40 missions in the manager's list, and any missions beyond the first
		// 40 get no item.
		for(int i=0; i<40; i++){
			MissionMenuItem m = new MissionMenuItem(stage, arrayMission.get(i));
			m.setMission(arrayMission.get(i));
			menuPane.add(m).width(460).left().row();
			arrayItem.add(m);
		}
		
		scroll = new ScrollPane(menuPane, new ScrollPane.ScrollPaneStyle(null, null, null, new TextureRegionDrawable(stage.getAsset().ui.scrollback), new TextureRegionDrawable(stage.getAsset().ui.scrolldot)));
		// Overscroll is allowed vertically only.
		scroll.setOverscroll(false, true);
		scroll.setHeight(370);
		scroll.setWidth(460);
		scroll.setX(60);
		scroll.setY(50);
		stage.addActor(scroll);
		
		hide();
	}
	
	public void init(){
		stage.addActor(scroll);
		hide();
	}
	
	public void show(){
		updateMission();
		scroll.setVisible(true);
		scroll.setZIndex(1000);
	}
	
	public void hide(){
		scroll.setVisible(false);
	}
	
	public Array<MissionMenuItem> getMissionMenuItem(){
		return arrayItem;
	}
	
	public void updateMission(){
		// Only the 40 mission items are refreshed, because the header item is not in arrayItem.
		for(int i=0; i<arrayItem.size; i++){
			arrayItem.get(i).updateMission();
		}
	}
	
	public MissionMenuItem getAllMissionItem(){
		return allMission;
	}
	
}
