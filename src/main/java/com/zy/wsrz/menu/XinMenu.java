/*
 * Shows a small pop-up with a fixed text message and one button that closes it. show() resets a
 * 0.25 second float action from 0 to 1 and sets the panel width to zero. step() must then be
 * called each frame to advance that action, and it widens the panel outward from its centre.
 * Pressing the button plays a click sound if sound is enabled and hides the panel, removing it
 * from the stage.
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

public class XinMenu {
	protected PlayStage stage;
	protected boolean isShow;
	
	protected FloatAction sizeAction;
	protected TextureRegionDrawable btnAward;
	protected TextureRegionDrawable btnOk;
	
	protected Window back;
	protected Window backMain;
	protected Label label;
	protected Image button;
	
	protected float maxWidth;
	protected float maxHeight;
	protected float origX;
	protected float stepX;
	
	public XinMenu(PlayStage _stage){
		stage=_stage;
		isShow = false;
		
		sizeAction = new FloatAction();
		btnAward = new TextureRegionDrawable(stage.getAsset().scene.missionfinishbutton);
		btnOk = new TextureRegionDrawable(stage.getAsset().ui.ok);
		
		back = new Window("", new Window.WindowStyle(stage.getAsset().msyhFont,new Color(1,0,0,1), null));
		// Returning true consumes touches on the pop-up so they do not reach actors behind it.
		back.addListener(new ClickListener() { @Override public boolean touchDown(InputEvent event, float x, float y,int pointer, int button) {
			return true;
		}});
		// The outer window has no background, so backMain supplies the visible panel and holds the
		// label and button.
		backMain = new Window("", new Window.WindowStyle(stage.getAsset().msyhFont,new Color(1,0,0,1), new TextureRegionDrawable(stage.getAsset().scene.missionfinishback)));
		label = new Label("", new Label.LabelStyle(stage.getAsset().msyhFont,new Color(0,0,0,1)));
		button = new Image(stage.getAsset().scene.missionfinishbutton);
		button.addListener(new ClickListener() { @Override public boolean touchDown(InputEvent event, float x, float y,int pointer, int button) {
			if(PreferenceData.getSound()) stage.getAsset().audio.click.play();
			hide();
			return true;
		}});
		back.setWidth(400);
		back.setHeight(back.getWidth()/2);
		maxWidth=back.getWidth();
		maxHeight=back.getHeight();
		back.setX(400-back.getWidth()/2);
		origX=back.getX();
		// With a width of 400, origX is 200 and stepX is 200, the distance from the left edge to
		// the centre at x 400.
		stepX=400-origX;
		// The panel is centred vertically at y 384.
		back.setY(384-back.getHeight()/2);
		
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
	
	/**
	 * Advances the grow animation; show() must have set up sizeAction first.
	 */
	public void step(float delta){
		sizeAction.act(delta);
		// At value 0.5 the width is 200 and x is 200+200*0.5=300, so the panel stays centred at
		// 400 while it grows.
		back.setWidth(400*(sizeAction.getValue()/sizeAction.getEnd()));
		back.setX(origX+stepX*(sizeAction.getEnd()-sizeAction.getValue()));
		// The inner panel is kept at the left edge of the outer window, which is what changes
		// size.
		backMain.setX(0);
		back.setZIndex(Integer.MAX_VALUE);
		back.layout();
	}
	
	public void show(){
		label.setText("红心不足.");
		button.setDrawable(btnOk);
		
		stage.addActor(back);
		back.setWidth(0);
		back.setVisible(true);
		back.setZIndex(Integer.MAX_VALUE);
		
		// reset() lets the action run again from the start each time the pop-up opens.
		sizeAction.reset();
		sizeAction.setStart(0);
		sizeAction.setEnd(1);
		sizeAction.setDuration(0.25f);
		
		isShow = true;
	}
	
	public void hide(){
		back.setVisible(false);
		// Removing the panel from the root is why show() adds it back to the stage.
		stage.getRoot().removeActor(back);
		isShow = false;
	}
	
	public void hideFinish(){
		hide();
		isShow = false;
	}
	
	public boolean isShow(){return isShow;}
}
