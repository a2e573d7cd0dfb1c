/*
 * Shows an in-place revive prompt: an outer window wrapping a textured inner window that holds a
 * label, a decline image and an accept image. show() re-adds the outer window on top of the stage
 * and hide() detaches it, with isShow tracking which of the two was called last. Declining hides
 * the prompt and restarts play. The accept image only plays a sound and sends a gold SMS request,
 * while btnOk() performs the revive itself.
 */
package com.zy.wsrz.menu;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Window;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.TimeUtils;
import com.zy.wsrz.data.PreferenceData;
import com.zy.wsrz.scene.PlayStage;

public class RebornMenu {
	
	protected PlayStage stage;
	
	protected boolean isShow;
	protected Window back;
	protected Window backMain;
	protected Label label;
	protected Image buttonEsc;
	protected Image buttonOk;
	
	
	public RebornMenu(PlayStage _stage) {
		stage = _stage;
		isShow = false;
		
		back = new Window("", new Window.WindowStyle(stage.getAsset().msyhFont, new Color(1, 0, 0, 1), null));
		back.addListener(new ClickListener() {
			// Returning true marks presses on the prompt as handled by this window.
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				return true;
			}
		});
		backMain = new Window("", new Window.WindowStyle(stage.getAsset().msyhFont, new Color(1, 0, 0, 1), new TextureRegionDrawable(stage.getAsset().scene.missionfinishback)));
		
		label = new Label("", new Label.LabelStyle(stage.getAsset().msyhFont, new Color(0, 0, 0, 1)));
		label.setText("是否需要原地复活?");
		
		buttonEsc = new Image(stage.getAsset().ui.no);
		buttonEsc.addListener(new ClickListener() {
			public boolean touchDown (InputEvent event, float x, float y, int pointer, int button) {
				if(PreferenceData.getSound()) {
					stage.getAsset().audio.click.play();
				}
				
				// Hide first, then restart, slowDown, and pauseForNext on the prop and enemy
				// managers; btnEsc() repeats these same steps.
				hide();
				stage.getProcessManager().restart();
				stage.getProcessManager().slowDown();
				stage.getProcessManager().getPropManager().pauseForNext();
				stage.getProcessManager().getEnemyManager().pauseForNext();
				
				return true;
			}
		});
		
		buttonOk = new Image(stage.getAsset().ui.yes);
		buttonOk.addListener(new ClickListener() {
			public boolean touchDown (InputEvent event, float x, float y, int pointer, int button) {
				if(PreferenceData.getSound()) {
					stage.getAsset().audio.click.play();
				}
				
				// pick the payment code depending on how many days have passed since the stored time
				long month = TimeUtils.millis() / 86400000; 
				// Days are epoch milliseconds divided by 86400000. With a stored value of 19000,
				// day 19031 sends "018" and day 19030 sends "017"; the prompt stays open either
				// way.
				if(month > PreferenceData.getMonthTime() + 30) {
					stage.getSmsDX().sendSmsGold("018");
				} else {
					stage.getSmsDX().sendSmsGold("017");
				}
				
				return true;
			}
		});
		
		back.setWidth(400);
		// Centres the window on (400, 384): X = 400 - 200 = 200, and Y subtracts half of whatever
		// height the window has at this point.
		back.setY(384 - back.getHeight() / 2);
		back.setX(400 - back.getWidth() / 2);
		
		backMain.setWidth(back.getWidth());
		backMain.setHeight(back.getHeight());
		
		backMain.add(label).expand().width(backMain.getWidth()).left().pad(0).padLeft(40);
		backMain.row();
		// Both buttons are squares of 400 / 12, about 33 pixels, pushed to opposite sides of the
		// second row.
		backMain.add(buttonEsc).width(backMain.getWidth() / 12).height(backMain.getWidth() / 12).left().padLeft(80).padBottom(30);
		backMain.add(buttonOk).width(backMain.getWidth() / 12).height(backMain.getWidth() / 12).right().padRight(80).padBottom(30);
		
		back.add(backMain).expand().width(back.getWidth()).center();
		
		stage.addActor(back);
		
		// Starts detached, so nothing appears until show() re-adds it.
		hide();
	}
	
	public void init() {
		hide();
	}
	
	public void step(float delta) {
	}
	
	public void show() {
		long month = TimeUtils.millis() / 86400000; 
		if(month > PreferenceData.getMonthTime() + 30) {
			label.setText("是否需要原地复活?");
		} else {
			label.setText("是否需要原地复活?");
		}
		
		stage.addActor(back);
		back.setVisible(true);
		// An index past the end moves the window after all its siblings, so it draws on top.
		back.setZIndex(Integer.MAX_VALUE);
		isShow = true;
	}
	
	public void hide() {
		back.setVisible(false);
		stage.getRoot().removeActor(back);
		
		isShow = false;
	}
	
	public boolean isShow() {
		return isShow;
	}
	
	public void btnEsc() {
		hide();
		stage.getProcessManager().restart();
		stage.getProcessManager().slowDown();
		stage.getProcessManager().getPropManager().pauseForNext();
		stage.getProcessManager().getEnemyManager().pauseForNext();
	}
	/**
	 * Accepted-revive path: hides, restarts, then calls setReborn and rebornBuy. It skips the
	 * slowDown and pauseForNext calls used when declining.
	 */
	public void btnOk() {
		hide();
		stage.getProcessManager().restart();
		stage.getProcessManager().getPropManager().setReborn();
		stage.getProcessManager().getLeadManager().getLead().rebornBuy();
	}
}
