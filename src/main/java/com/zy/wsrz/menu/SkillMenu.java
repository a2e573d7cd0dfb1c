/*
 * Builds a scrollable skill shop list, with one SkillMenuItem per skill index stacked in a
 * SkillMenuPane inside a ScrollPane at (60, 50), 460 by 370. show() makes it visible and refreshes
 * every item's label so saved counts are current; hide() only toggles visibility. SkillMenuItem
 * reads the shared item list through getMenuItem() to keep a single item checked.
 */
package com.zy.wsrz.menu;

import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Array;
import com.zy.wsrz.data.RzbTextDataManager;
import com.zy.wsrz.scene.PlayStage;

public class SkillMenu {
	
	protected PlayStage stage;
	
	protected SkillMenuPane menuPane;
	protected Array<SkillMenuItem> arrayItem;
	protected ScrollPane scroll;

	public SkillMenu(PlayStage _stage) {
		stage = _stage;
		
		menuPane = new SkillMenuPane(stage);
		
		arrayItem = new Array<SkillMenuItem>();
		// Item i sits at list index i, so setItemText(index) expects a skill index from 0 to
		// MAX_SKILL_COUNT - 1.
		for(int i = 0; i < RzbTextDataManager.Skill.MAX_SKILL_COUNT; i++) {
			SkillMenuItem m = new SkillMenuItem(stage, i);
			arrayItem.add(m);
			menuPane.add(m).width(460).left().row();
		}
		
		scroll = new ScrollPane(menuPane, new ScrollPane.ScrollPaneStyle(null, null, null, new TextureRegionDrawable(stage.getAsset().ui.scrollback), new TextureRegionDrawable(stage.getAsset().ui.scrolldot)));
		scroll.setOverscroll(false, true);
		scroll.setSmoothScrolling(true);
		scroll.setHeight(370);
		scroll.setWidth(460);
		scroll.setX(60);
		scroll.setY(50);
		
		stage.addActor(scroll);
		
		hide();
	}
	
	
	public void init() {
		stage.addActor(scroll);
		
		hide();
	}
	
	public void show() {
		scroll.setVisible(true);
		scroll.setZIndex(1000);
		
		for(int i = 0; i < arrayItem.size; i++) {
			arrayItem.get(i).setLabelText();
		}
	}
	
	public void hide() {
		scroll.setVisible(false);
	}
	
	public Array<SkillMenuItem> getMenuItem() {
		return arrayItem;
	}
	
	public void setItemText(int _index) {
		getMenuItem().get(_index).setLabelText();
	}
}
