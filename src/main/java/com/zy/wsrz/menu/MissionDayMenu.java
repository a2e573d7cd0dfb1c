/*
 * Shows a popup with a title image, an OK button, and the text of the last mission in the mission
 * manager's full list. The text is followed by 已完成 or 未完成 depending on whether that mission is
 * finished. show re-adds the outer window and starts a 0.25 s FloatAction, and step, called each
 * frame, widens the window from its centre. OK plays the click sound when PreferenceData.isSound
 * is set and removes the popup from the stage.
 */
package com.zy.wsrz.menu;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.FloatAction;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Window;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Array;
import com.zy.wsrz.data.PreferenceData;
import com.zy.wsrz.manager.MissionManager;
import com.zy.wsrz.mission.Mission;
import com.zy.wsrz.scene.PlayStage;

public class MissionDayMenu {
	
	protected Array<Mission> arrayActiveMission;
	
	protected PlayStage stage;
	protected MissionManager missionManager;
	protected int curIndex;
	protected boolean isShow;
	
	protected FloatAction sizeAction;
	protected Window back;
	protected Window backMain;
	protected Label label;
	protected Image button;
	protected Image title;
	
	protected float maxWidth;
	protected float maxHeight;
	protected float origX;
	protected float stepX;
	
	public MissionDayMenu(PlayStage _stage){
		stage = _stage;
		missionManager = stage.getProcessManager().getMissionManager();
		curIndex = 0;
		isShow = false;
		
		sizeAction = new FloatAction();
		
		back = new Window("", new Window.WindowStyle(stage.getAsset().msyhFont, new Color(1, 0, 0, 1), null));
		// Claims touches on the background-less outer window so they are marked handled.
		back.addListener(new ClickListener(){
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				return true;
			}
		});
		backMain = new Window("", new Window.WindowStyle(stage.getAsset().msyhFont, new Color(1, 0, 0, 1), new TextureRegionDrawable(stage.getAsset().scene.missionfinishback)));
		label = new Label("", new Label.LabelStyle(stage.getAsset().msyhFont, new Color(1, 0, 0, 1)));
		button = new Image(stage.getAsset().ui.ok);
		button.addListener(new ClickListener(){
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				if(PreferenceData.isSound){
					stage.getAsset().audio.click.play();
				}
				hide();
				return true;
			}
		});
		
		title = new Image(stage.getAsset().scene.missionfinishtitle);
		title.setWidth(138);
		title.setHeight(38);
		
		// The outer window is 400 by 200 with its centre at (400,384), so x=200 and y=284. The
		// inner window is 280 tall, 1.4 times the outer height.
		back.setWidth(400);
		back.setHeight(back.getWidth()/2);
		maxWidth = back.getWidth();
		maxHeight = back.getHeight();
		back.setX(400 - back.getWidth()/2);
		origX = back.getX();
		stepX = 400 - origX;
		back.setY(384 - back.getHeight()/2);
		
		backMain.setWidth(back.getWidth());
		backMain.setHeight(back.getHeight()*1.4f);
		
		// The title fills a first row spanning both columns at a third of the width, and the label
		// and button share the second row.
		backMain.add(title).expand().colspan(2).width(back.getWidth()/3).top().center().padBottom(5).padTop(15).row();
		backMain.add(label).expand().width(150).padTop(0).left().padBottom(20).padLeft(40);
		backMain.add(button).expand().width(50).bottom().right().padBottom(20).padRight(40);
		
		back.add(backMain).expand().width(back.getWidth()).bottom().center();
		
		stage.addActor(back);
		hide();
	}
	
	public void init(){
		hide();
	}
	
	public void step(float delta){
		sizeAction.act(delta);
		back.setWidth(400*(sizeAction.getValue()/sizeAction.getEnd()));
		// Keeps the window's centre fixed while it grows: at v=0.25 the width is 100 and x is
		// 200+200*0.75=350.
		back.setX(origX + stepX*(sizeAction.getEnd()-sizeAction.getValue()));
		backMain.setX(0);
		back.setZIndex(Integer.MAX_VALUE);
		back.layout();
	}
	
	public void show(){
		stage.addActor(back);
		back.setWidth(0);
		back.setVisible(true);
		back.setZIndex(Integer.MAX_VALUE);
		// The list must hold at least one mission, and only its last entry is displayed.
		Array<Mission> missions = stage.getProcessManager().getMissionManager().getArrayAllMission();
		String s = missions.get(missions.size-1).isFinish()?"已完成":"未完成";
		label.setText(missions.get(missions.size-1).getText() + "("+s+")");
		sizeAction.reset();
		sizeAction.setStart(0);
		sizeAction.setEnd(1);
		sizeAction.setDuration(0.25f);
		isShow = true;
	}
	
	public void hide(){
		// Unlike the other popups, hide here leaves visibility alone and only detaches the outer
		// window; show re-adds it and sets it visible.
		stage.getRoot().removeActor(back);
		isShow = false;
	}
	
	public void hideFinish(){
		hide();
		isShow = false;
	}
	
	public boolean isShow(){
		return isShow;
	}

}
