/*
 * Shows a result message and a button in a panel that opens outward from its centre at x = 400, so
 * step() must run every frame while it is visible. The outer window has no background and only
 * claims touches. An inner window carries the backdrop, the label and the button. showFinish()
 * chooses the button picture from the text, may play the finish sound, opens the panel and sets
 * isShow. A touch on the button plays the click sound when sound is on and hides the panel.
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

public class ToastMenu {
	protected PlayStage stage;
	protected boolean isShow;
	protected FloatAction sizeAction;
	/**
	 * One button can show either picture: the ok picture for the single literal text checked in
	 * showFinish(), and the award picture for any other text.
	 */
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
	
	public ToastMenu(final PlayStage stage) {
		this.stage = stage;
		isShow = false;
		sizeAction = new FloatAction();
		btnAward = new TextureRegionDrawable(stage.getAsset().scene.missionfinishbutton);
		btnOk = new TextureRegionDrawable(stage.getAsset().ui.ok);
		
		back = new Window("", new Window.WindowStyle(stage.getAsset().msyhFont, new Color(1, 0, 0, 1), null));
		// Claims touches on the panel without acting on them; only the button closes it.
		back.addListener(new ClickListener(){
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button){
				return true;
			}
		});
		backMain = new Window("", new Window.WindowStyle(stage.getAsset().msyhFont, new Color(1, 0, 0, 1), new TextureRegionDrawable(stage.getAsset().scene.missionfinishback)));
		
		label = new Label("", new Label.LabelStyle(stage.getAsset().msyhFont, new Color(0, 0, 0, 1)));
		button = new Image(stage.getAsset().scene.missionfinishbutton);
		
		button.addListener(new ClickListener(){
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button){
				
				if(PreferenceData.getSound())
					stage.getAsset().audio.click.play();	
				hide();
				return true;
			}
		});
		
		back.setWidth(400);
		// The panel is 400x200 and placed at x = 200, y = 284, so its centre is (400, 384) and
		// stepX is 200.
		back.setHeight(back.getWidth() / 2);
		maxWidth = back.getWidth();
		maxHeight = back.getHeight();
		back.setX(400 - back.getWidth() / 2);
		origX = back.getX();
		stepX = 400 - origX;
		back.setY(384 - back.getHeight() / 2);
		backMain.setWidth(back.getWidth());
		backMain.setHeight(back.getHeight());
		backMain.add(label).expand().width(150).left().padLeft(40);
		backMain.add(button).expand().width(50).center();
		// The inner window takes the outer one's full width and sits at the bottom of its cell.
		back.add(backMain).expand().width(back.getWidth()).bottom().center();
		stage.addActor(back);
		hide();
	}
	
	public void init() {
		hide();
	}
	
	public void step(float delta) {
		sizeAction.act(delta);
		back.setWidth(400 * (sizeAction.getValue() / sizeAction.getEnd()));
		back.setX(origX + stepX * (sizeAction.getEnd() - sizeAction.getValue()));
		// Pins the inner window to the outer window's left edge while the outer one widens.
		backMain.setX(0);
		back.setZIndex(Integer.MAX_VALUE);
		back.layout();
	}
	
	/**
	 * Unlike showFinish(), this only starts the opening and leaves the label and isShow unchanged.
	 */
	public void show() {
		stage.addActor(back);
		back.setWidth(0);
		back.setVisible(true);
		back.setZIndex(Integer.MAX_VALUE);
		sizeAction.reset();
		sizeAction.setStart(0);
		sizeAction.setEnd(1);
		sizeAction.setDuration(0.25f);
	}
	
	public void hide() {
		back.setVisible(false);
		stage.getRoot().removeActor(back);
		isShow = false;
	}
	
	public void showFinish(String text) {
		// Only an exact match on this literal picks the ok picture with no sound; any other text,
		// empty included, gets the award picture.
		if(text.equals("无任何奖励")) {
			button.setDrawable(btnOk);
		}else{
			button.setDrawable(btnAward);
			if(PreferenceData.getSound()) 
				{
			  // Stopping first makes the finish sound start again from the beginning rather than
			  // overlap a copy that is still playing.
			  stage.getAsset().audio.missionfinish.stop();
				stage.getAsset().audio.missionfinish.play();
				}
		}
		show();
		label.setText(text);
		isShow = true;
	}
	
	public void hideFinish() {
		hide();
		isShow = false;
	}
	
	//查询是否显示中
	public boolean isShow() {
		return isShow;
	}
}
