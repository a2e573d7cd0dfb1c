/*
 * Provides the shared frame around the in-play menus: a close button in the lower-left corner and
 * a status strip (the inner MenuMoney actor) showing distance, gold and hearts. The constructor
 * and init both add the two actors to the PlayStage and leave them hidden. show and hide toggle
 * both actors together, and show refreshes gold and distance before the strip becomes visible.
 * Gold and distance are cached in the strip and re-read only by updateGold, while the heart count
 * is re-read from PreferenceData on every draw.
 */
package com.zy.wsrz.menu;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.zy.wsrz.data.PreferenceData;
import com.zy.wsrz.scene.PlayStage;

/**
 * 菜单背景
 */
public class MenuBanner {
	
	public static final int PROP = 0;
	public static final int FASHION = 1;
	public static final int SKILL = 2;
	public static final int MISSION = 3;
	
	protected int index;
	
	protected PlayStage stage;
	
	protected MenuMoney menuMoney;
	protected Image imgClose;
	
	public MenuBanner(PlayStage _stage) {
		// stage must be set before MenuMoney is built, because the inner class's constructor reads
		// assets and gold through the outer stage field.
		stage = _stage;
		
		menuMoney = new MenuMoney();
		stage.addActor(menuMoney);
		imgClose = new Image(stage.getAsset().ui.close);
		imgClose.setX(10);
		imgClose.setY(10);
		imgClose.setWidth(50);
		imgClose.setHeight(50);
		imgClose.addListener(new ClickListener(){
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				// Closes every menu through the menu manager, and returning true marks the touch
				// as handled.
				stage.getProcessManager().getMenuManager().hideAllMenu();
				return true;
			}
		});
		stage.addActor(imgClose);
		
		hide();
	}
	
	public void init(){
		// Adds both actors to the stage again and hides them, as the constructor does.
		stage.addActor(menuMoney);
		stage.addActor(imgClose);
		
		hide();
	}
	
	public void show(int _state){
		imgClose.setVisible(true);
		// A z-index larger than the stage's child count moves the actor to the front, so 1000 puts
		// the close button above actors added earlier.
		imgClose.setZIndex(1000);
		menuMoney.show();
	}
	
	public void hide(){
		imgClose.setVisible(false);
		menuMoney.hide();
	}
	
	public void updateGold(){
		menuMoney.updateGold();
	}

    class MenuMoney extends Actor{
    	
    	protected TextureRegion imgMoneyTag;
    	protected TextureRegion[] imgMoneyNums;
    	protected int gold;
    	
    	protected TextureRegion[] numMeters;
    	protected TextureRegion texMeter;
    	
    	protected TextureRegion xin;
    	protected TextureRegion xinback;
    	
		protected int numxin;
		protected int distance;
    	
    	public MenuMoney(){
    		imgMoneyTag = new TextureRegion(stage.getAsset().prop.golds[0]);
    		imgMoneyNums = stage.getAsset().ui.golds;
    		gold = stage.getProcessManager().getBackendManager().getGold();
    		
    		numMeters = stage.getAsset().scene.meters;
        	texMeter = stage.getAsset().scene.maxDis;
    		
    		xin = new TextureRegion(stage.getAsset().ui.xin);
    		xinback = new TextureRegion(stage.getAsset().ui.xinback);
    		
    		numxin = PreferenceData.xin;
    		distance = PreferenceData.getDistance();
    		
			setX(70);
			setY(440);
    	}
    	
    	@Override
    	public void draw(SpriteBatch batch, float parentAlpha){
    		super.draw(batch, parentAlpha);
    		batch.setColor(getColor());
    		
    		// Splits distance into five decimal digits, each indexing a digit texture. For 12345,
    		// wang=1, qian=(2345-345)/1000=2, bai=3, shi=4 and ge=5. Only the last five digits
    		// appear, so 123456 draws as 23456.
    		int wang = distance/10000%10;
			int qian = (distance%10000 - distance%1000)/1000;
			int bai = (distance%1000 - distance%100)/100;
			int shi = (distance%100 - distance%10)/10;
			int ge = distance%10;
			batch.draw(texMeter, 420, getY()-5, 130, 35);
			batch.draw(numMeters[wang], 555, getY()-5, 25, 30);
			batch.draw(numMeters[qian], 580, getY()-5, 25, 30);
			batch.draw(numMeters[bai], 605, getY()-5, 25, 30);
			batch.draw(numMeters[shi], 630, getY()-5, 25, 30);
			batch.draw(numMeters[ge], 655, getY()-5, 25, 30);
			
			int mw = (int)(getX()+160);
			batch.draw(imgMoneyTag, mw, getY(), 25, 25);
			
			// Gold is split the same way into six digits, drawn 25 px apart starting 30 px right
			// of the coin tag. For 7050 the digits are 0,0,7,0,5,0, and values of 1000000 or more
			// lose their leading digits.
			int tenw = gold/100000%10;
			wang = (gold%100000 - gold%10000)/10000;
			qian = (gold%10000 - gold%1000)/1000;
			bai = (gold%1000 - gold%100)/100;
			shi = (gold%100 - gold%10)/10;
			ge = gold%10;
			batch.draw(imgMoneyNums[tenw], mw+30, getY()-2, 25, 30);
			batch.draw(imgMoneyNums[wang], mw+30+25, getY()-2, 25, 30);
			batch.draw(imgMoneyNums[qian], mw+30+50, getY()-2, 25, 30);
			batch.draw(imgMoneyNums[bai], mw+30+75, getY()-2, 25, 30);
			batch.draw(imgMoneyNums[shi], mw+30+100, getY()-2, 25, 30);
			batch.draw(imgMoneyNums[ge], mw+30+125, getY()-2, 25, 30);
			
			int xw = 10;
			numxin = PreferenceData.xin;
			// Six empty heart slots are always drawn 35 px apart from x=10, then the first numxin
			// slots are overdrawn with full hearts.
			for(int i=0; i<6; i++){
				batch.draw(xinback, i*35+xw, getY(), 30, 30);
			}
			for(int i=0; i<numxin; i++){
				batch.draw(xin, i*35+xw, getY(), 30, 30);
			}
    	}
    	
    	public void show(){
    		updateGold();
    		setVisible(true);
    		setZIndex(1000);
    	}
    	
    	public void hide(){
    		setVisible(false);
    	}
    	
    	public void updateGold(){
    		// Copies gold and distance from PreferenceData into the fields that draw reads, then
    		// calls the backend manager's updateGold.
    		gold = PreferenceData.gold;
    		distance = PreferenceData.getDistance();
    		
    		stage.getProcessManager().getBackendManager().updateGold();
    	}
    	
    }

}
