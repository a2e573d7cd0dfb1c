/*
 * Modal confirmation dialog drawn over the menus. A backing window that swallows touches holds an
 * inner panel with a prompt label and two OK images. setType records which menu row opened the
 * dialog, and show starts an opening animation that advances only as step is called, growing the
 * panel from zero width to full width over a quarter second. Both buttons hide the dialog, call
 * buy on the stored PropMenu or SkillMenu row, and reset the stored type and index to 0.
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
import com.zy.wsrz.scene.PlayStage;

public class QuestMenu {
	protected PlayStage stage;
	protected Window back, backMain;
	protected Image rButton, qButton;
	protected Label label;
	protected float maxWidth, maxHeight;
	protected float origX, stepX;
	protected FloatAction sizeAction;
	/**
	 * menuType 1 routes a button press to the PropMenu, 2 to the SkillMenu, and 0 to nothing.
	 * propType is the row index within that menu.
	 */
	protected int menuType, propType;
	protected boolean isShow;

	public QuestMenu(PlayStage _stage) {
		stage = _stage;
		menuType = 0;
		propType = 0;
		isShow = false;
		
		sizeAction = new FloatAction();
		back = new Window("", new Window.WindowStyle(_stage.getAsset().msyhFont,
				new Color(1, 0, 0, 1), null));
		// swallow touches so they do not reach the menus behind the dialog
		back.addListener(new ClickListener() {
			public boolean touchDown (InputEvent event, float x, float y, int pointer, int button) {
				return true;
			}
		});
		backMain = new Window("", new Window.WindowStyle(_stage.getAsset().msyhFont,
				new Color(1, 0, 0, 1), new TextureRegionDrawable(stage.getAsset().scene.missionfinishback)));
		label = new Label("", new Label.LabelStyle(_stage.getAsset().msyhFont,
				new Color(0, 0, 0, 1)));
		qButton = new Image(_stage.getAsset().ui.ok);
		qButton.addListener(new ClickListener() {
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				hide();
				if(menuType == 1){ //入口是属性菜单
					stage.getProcessManager().getMenuManager().getPropMenu().getMenuItem().get(propType).buy();					
				}else if(menuType == 2){  //入口是技能菜单
					stage.getProcessManager().getMenuManager().getSkillMenu().getMenuItem().get(propType).buy();	
				}
				menuType = 0;
				propType = 0;
				
				return true;
			}

		});
		rButton = new Image(_stage.getAsset().ui.ok);
		rButton.addListener(new ClickListener() {
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				hide();
				if(menuType == 1){ //入口是属性菜单
					stage.getProcessManager().getMenuManager().getPropMenu().getMenuItem().get(propType).buy();					
				}else if(menuType == 2){  //入口是技能菜单
					stage.getProcessManager().getMenuManager().getSkillMenu().getMenuItem().get(propType).buy();	
				}						
				menuType = 0;
				propType = 0;
				
				return true;
			}

		});
		
		// Height is half the width, giving 400 by 200. It is placed at x 200, y 140, so its centre
		// sits at 400, 240.
		back.setWidth(400);
		back.setHeight(back.getWidth() / 2);
		maxWidth = back.getWidth();
		maxHeight = back.getHeight();
		back.setX((800 - back.getWidth()) / 2);
		origX = back.getX();
		// stepX is 200, the distance from the left edge to x 400. step uses it to keep the panel
		// centred while it grows.
		stepX = (400 - origX);

		back.setY(240 - back.getHeight() / 2);
		
		backMain.setWidth(back.getWidth());
		backMain.setHeight(back.getHeight());
		backMain.add(label).expand().width(150).left().padLeft(40).row();
		backMain.add(qButton).width(50).left().padLeft(80).padBottom(20);
		backMain.add(rButton).width(50).right().padRight(80).padBottom(20);
		back.add(backMain).expand().width(back.getWidth()).bottom().center();
		stage.addActor(back);

		hide();
		
	}

	public void init() {
		hide();
	}

	public void step(float delta) {
		sizeAction.act(delta);
		// Width scales with progress, and x shifts right by the unfinished fraction. At value 0.5
		// the width is 200 and x is 200 + 200 × 0.5 = 300, so the panel stays centred on 400.
		back.setWidth(maxWidth * (sizeAction.getValue() / sizeAction.getEnd()));
		back.setX(origX + stepX
				* (sizeAction.getEnd() - sizeAction.getValue()));
		backMain.setX(0);
		back.setZIndex(Integer.MAX_VALUE);
		back.layout();
	}

	public void show() {
		// Re-adding is required because hide removes the window from the stage root, not just
		// hides it.
		stage.addActor(back);
		back.setWidth(0);
		back.setVisible(true);
		back.setZIndex(Integer.MAX_VALUE);
		sizeAction.reset();
		sizeAction.setStart(0);
		sizeAction.setEnd(1);
		sizeAction.setDuration(0.25f);
		label.setText("使用金币还是话费支付?");
		isShow = true;
	}

	public void hide() {
		back.setVisible(false);
		stage.getRoot().removeActor(back);
		isShow = false;
	}
	
	public void setType(int menu, int prop){
		menuType = menu;
		propType = prop;
	}
	public void hideFinish(){
		hide();
		isShow = false;
	}
	public boolean isShow(){
		return isShow;
	}
}
