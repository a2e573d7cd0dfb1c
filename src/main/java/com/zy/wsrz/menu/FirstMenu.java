/*
 * Pop-up toast window that shows one of seven images chosen by the type constants and opens by
 * growing horizontally out from the screen centre. show picks the background, re-attaches the
 * window and resets a 0.25 s FloatAction that runs from 0 to 1. step must be called each frame to
 * advance that action and apply the width and x derived from its value. A tap on the window is
 * passed to the stage's lead object. show is ignored while a toast is already up, and hide clears
 * that flag and detaches the window.
 */
package com.zy.wsrz.menu;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.FloatAction;
import com.badlogic.gdx.scenes.scene2d.ui.Window;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.zy.wsrz.scene.PlayStage;

public class FirstMenu
{
	protected PlayStage stage;
	protected boolean isShow;
	protected FloatAction sizeAction;
	protected Window back;
	
	/**
	 * Type codes 0..6 accepted by show; any other value keeps the previous background.
	 */
	public static final int enemy=0;
	public static final int spine=1;
	public static final int gold=2;
	public static final int skill=3;
	public static final int kite=4;
	public static final int wolf=5;
	public static final int bird=6;
	
	protected TextureRegionDrawable toastEnemy;
	protected TextureRegionDrawable toastSpine;
	protected TextureRegionDrawable toastGold;
	protected TextureRegionDrawable toastSkill;
	protected TextureRegionDrawable toastKite;
	protected TextureRegionDrawable toastWolf;
	protected TextureRegionDrawable toastBird;
	
	protected float maxWidth;
	protected float maxHeight;
	protected float origX;
	protected float stepX;
	
	public FirstMenu(PlayStage stage){
		this.stage=stage;
		this.isShow=false;
		this.sizeAction=new FloatAction();
		
		back=new Window("",new Window.WindowStyle(this.stage.getAsset().msyhFont, new Color(1,0,0,1), 
				new TextureRegionDrawable(this.stage.getAsset().scene.missionfinishback)));
		back.addListener(new ClickListener(){
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button){
				FirstMenu.this.stage.getProcessManager().getLeadManager().getLead().touchDown();
				return true;
			}
		});
		// Full size is 3200/6 ≈ 533.3 wide by a quarter of that, ≈ 133.3 high.
		back.setWidth(3200f/6);
		back.setHeight(back.getWidth()/4);
		
		toastEnemy=new TextureRegionDrawable(new TextureRegion(stage.getAsset().ui.toastEnemy));
		toastSpine=new TextureRegionDrawable(new TextureRegion(stage.getAsset().ui.toastSpine));
		toastGold=new TextureRegionDrawable(new TextureRegion(stage.getAsset().ui.toastGold));
		toastSkill=new TextureRegionDrawable(new TextureRegion(stage.getAsset().ui.toastSkill));
		toastKite=new TextureRegionDrawable(new TextureRegion(stage.getAsset().ui.toastKite));
		toastWolf=new TextureRegionDrawable(new TextureRegion(stage.getAsset().ui.toastWolf));
		toastBird=new TextureRegionDrawable(new TextureRegion(stage.getAsset().ui.toastBird));
		
		
		maxWidth=back.getWidth();
		maxHeight=back.getHeight();
		// On an 800-wide layout this gives x ≈ 133.3; stepX ≈ 266.7 is the distance from that edge
		// to the centre at 400.
		back.setX(800f/2-back.getWidth()/2);
		origX=back.getX();
		stepX=800f/2-back.getX();
		// Centred vertically on a 576-high layout: y = 288 - 66.7 ≈ 221.3.
		back.setY(576f/2-back.getHeight()/2);
		this.stage.addActor(back);
		hide();
		
	}

	public void init(){
		hide();
	}
	
	public void step(float delta){
		sizeAction.act(delta);
		// Width and x change together so the centre stays at 400. At value 0.5 the width is ≈
		// 266.7 and x = 133.3 + 266.7×0.5 ≈ 266.7, so the centre is again 400. The x formula
		// relies on end being 1, which show sets.
		back.setWidth(maxWidth*(sizeAction.getValue()/sizeAction.getEnd()));
		back.setX(origX+stepX*(sizeAction.getEnd()-sizeAction.getValue()));
		// Raising the z-index and re-running layout every frame keeps the toast above actors added
		// later and fits its contents to the changing width.
		back.setZIndex(Integer.MAX_VALUE);
		back.layout();
	}
	
	public void show(int type){
		if(!isShow){
			if(isShow){
				hide();
			}
			else{
				switch (type) {
				case enemy:
					back.setBackground(toastEnemy);
					break;
				case spine:
					back.setBackground(toastSpine);
					break;
				case gold:
					back.setBackground(toastGold);
					break;
				case skill:
					back.setBackground(toastSkill);
					break;
				case kite:
					back.setBackground(toastKite);
					break;
				case wolf:
					back.setBackground(toastWolf);
					break;
				case bird:
					back.setBackground(toastBird);
					break;
				}
				
				isShow=true;
				stage.addActor(back);
				back.setVisible(true);
				back.setZIndex(Integer.MAX_VALUE);
				
				// Width starts at 0 to match the FloatAction's start value, so the first frame
				// drawn agrees with step's formula.
				back.setWidth(0);
				sizeAction.reset();
				sizeAction.setStart(0);
				sizeAction.setEnd(1);
				sizeAction.setDuration(0.25f);
				
			}
		}
	}
	
	public void hide(){
		isShow=false;
		back.setVisible(false);
		
		// Because the window is detached here, show has to add it again, and it does.
		stage.getRoot().removeActor(back);
	}
	
	public boolean isShow(){
		return isShow;
	}
	
}
