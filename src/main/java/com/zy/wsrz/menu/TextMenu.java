/*
 * Shows a one-line message in a strip that opens outward from its centre at x = 400, driven by a
 * FloatAction that step() must advance every frame. show() resets the action to run from 0 to 1
 * over a quarter second and saves the mark board's data. step() turns the action's value into the
 * strip's width and x. Touching the strip hides it and asks the process manager to restart, while
 * touching its button only hides it.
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
import com.zy.wsrz.data.PreferenceData;
import com.zy.wsrz.scene.PlayStage;

public class TextMenu {
	protected PlayStage stage;
	protected boolean isShow;
	/**
	 * Runs from 0 to 1, and its value is the fraction of the strip that is open.
	 */
	protected FloatAction sizeAction;
	protected Window back;
	protected Label label;
	protected Image button;
	protected float maxWidth;
	protected float maxHeight;
	protected float origX;
	protected float stepX;
	
	public TextMenu(final PlayStage stage) {
		this.stage = stage;
		isShow = false;
		sizeAction = new FloatAction();
		
		back = new Window("", new Window.WindowStyle(stage.getAsset().msyhFont, new Color(1, 0, 0, 1), new TextureRegionDrawable(stage.getAsset().scene.missionfinishback)));
		back.addListener(new ClickListener(){
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button){
				hide();
				stage.getProcessManager().restart();
				if(PreferenceData.getSound())
					stage.getAsset().audio.click.play();
				return true;
			}
		});		
		back.setWidth(400);
		// The height is a quarter of the width, so 100 for the 400 width.
		back.setHeight(back.getWidth()/4);
		
		label = new Label("", new Label.LabelStyle(stage.getAsset().msyhFont, new Color(1, 0, 0, 1)));
		button = new Image(stage.getAsset().scene.missionfinishbutton);
		button.addListener(new ClickListener(){
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button){
				hide();
				return true;
			}
		});
		
		maxWidth = back.getWidth();
		maxHeight = back.getHeight();
		// Centres the strip on (400, 240), giving x = 200 and y = 190, so stepX is 200.
		back.setX(400 - back.getWidth() / 2);
		origX = back.getX();
		stepX = 400 - origX;
		back.setY(240 - back.getHeight() / 2);
		back.add(label).expand().width(150).padTop(0).left().padBottom(20).padLeft(40);
		back.add(button).expand().width(50).bottom().right().padBottom(20).padRight(40);
		stage.addActor(back);
		// Added and then removed at once, so the strip starts hidden until show().
		hide();
	}
	
	public void init() {
		hide();
	}
	
	public void step(float delta) {
		sizeAction.act(delta);
		// Width grows with the action's fraction while x moves left by half as much, keeping the
		// centre at 400. At value 0.5, width = 200 and x = 200 + 200 * 0.5 = 300.
		back.setWidth(400 * (sizeAction.getValue() / sizeAction.getEnd()));
		back.setX(origX + stepX * (sizeAction.getEnd() - sizeAction.getValue()));
		back.setZIndex(Integer.MAX_VALUE);
		back.layout();
	}
	
	public void show(String text) {
		// Calling show while the strip is showing acts as a toggle: it closes the strip and
		// ignores the new text.
		if(isShow) {
			hide();
		}else{
			label.setText(text);
			isShow = true;
			
			stage.addActor(back);
			back.setVisible(true);
			back.setZIndex(Integer.MAX_VALUE);
			back.setWidth(0);
			sizeAction.reset();
			sizeAction.setStart(0);
			sizeAction.setEnd(1);
			sizeAction.setDuration(0.25f);
			
			stage.getProcessManager().getBackendManager().getMarkBoard().saveData();
		}
	}
	
	//隐藏
	public void hide() {
		isShow = false;
		back.setVisible(false);
		stage.getRoot().removeActor(back);
	}
	
	//查询是否显示中
	public boolean isShow() {
		return isShow;
	}
}
