/*
 * Shows a one-line message popup with an OK button that grows from its centre to full width when
 * opened. showText fills the label and calls show, which re-adds the outer window to the stage and
 * restarts a 0.25 s FloatAction. step must then be called each frame to advance that action and
 * resize the window. OK plays the click sound when sound is on and hides the popup, which also
 * removes it from the stage.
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

public class MessageMenu{
	
	protected PlayStage stage;
	protected boolean isShow;
	
	protected FloatAction sizeAction;
	protected Window back;
	protected Window backMain;
	protected Label label;
	protected Image button;
	
	protected float maxWidth;
	protected float maxHeight;
	protected float origX;
	protected float stepX;
	
	public MessageMenu(PlayStage _stage){
		stage = _stage;
		isShow = false;
		
		sizeAction = new FloatAction();
		
		back = new Window("", new Window.WindowStyle(stage.getAsset().msyhFont, new Color(1, 0, 0, 1), null));
		// The outer window has no background, and this listener claims touches that land on it so
		// they are marked handled.
		back.addListener(new ClickListener(){
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				return true;
			}
		});
		backMain = new Window("", new Window.WindowStyle(stage.getAsset().msyhFont, new Color(1, 0, 0, 1), new TextureRegionDrawable(stage.getAsset().scene.missionfinishback)));
		label = new Label("", new Label.LabelStyle(stage.getAsset().msyhFont, new Color(0, 0, 0, 1)));
		button = new Image(stage.getAsset().ui.ok);
		button.addListener(new ClickListener(){
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				if(PreferenceData.getSound()){
					stage.getAsset().audio.click.play();
				}
				hide();
				return true;
			}
		});

		// The outer window is 400 by 200 at (200,140), so its centre sits at (400,240). This gives
		// origX=200 and stepX=200 for the grow animation.
		back.setWidth(400);
		back.setHeight(back.getWidth()/2);
		maxWidth = back.getWidth();
		maxHeight = back.getHeight();
		back.setX(400 - back.getWidth()/2);
		origX = back.getX();
		stepX = 400 - origX;
		back.setY(240 - back.getHeight()/2);
		
		backMain.setWidth(back.getWidth());
		backMain.setHeight(back.getHeight());
		
		backMain.add(label).expand().width(150).left().padLeft(40);
		backMain.add(button).expand().width(50).center();
		
		back.add(backMain).expand().width(back.getWidth()).bottom().center();
		
		stage.addActor(back);
		hide();
	}
	
	public void init(){
		hide();
	}
	
	public void step(float delta){
		sizeAction.act(delta);
		// With animation value v going from 0 to 1, the width is 400v and x is 200+200(1-v). At
		// v=0.5 the window is 200 wide at x=300, so its centre stays at 400.
		back.setWidth(400*(sizeAction.getValue()/sizeAction.getEnd()));
		back.setX(origX + stepX*(sizeAction.getEnd() - sizeAction.getValue()));
		// Keeps the inner window at the left edge of the outer one while the outer one is resized.
		backMain.setX(0);
		back.setZIndex(Integer.MAX_VALUE);
		back.layout();
	}
	
	public void show(){
		stage.addActor(back);
		back.setWidth(0);
		back.setVisible(true);
		back.setZIndex(Integer.MAX_VALUE);
		sizeAction.reset();
		sizeAction.setStart(0);
		sizeAction.setEnd(1);
		sizeAction.setDuration(0.25f);
	}
	
	public void hide(){
		back.setVisible(false);
		stage.getRoot().removeActor(back);
		isShow = false;
	}
	
	/**
	 * isShow is set here rather than in show, so a popup opened through show alone still reports
	 * false.
	 */
	public void showText(String _text){
		show();
		label.setText(_text);
		isShow = true;
	}
	
	public void hideFinish(){
		hide();
		isShow = false;
	}
	
	public boolean isShow(){
		return isShow;
	}

}
