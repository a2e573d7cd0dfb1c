/*
 * HUD actor that draws the run distance and the gold total as digit images along the top of a
 * 480-high layout, and owns a pause button. stepDistance() grows the distance from the process
 * manager's speed and calls upSpeed() each time a growing threshold is passed. Gold starts from
 * PreferenceData in init() and changes through addGold() and decGold(). saveData() writes it back,
 * while decGold() saves a purchase at once. The pause button calls pauseForLead() or restart(),
 * depending on whether the pause menu is showing.
 */
package com.zy.wsrz.actor;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.zy.wsrz.data.PreferenceData;
import com.zy.wsrz.scene.PlayStage;

public class MarkBoard extends Actor{
		public PlayStage stage;
		
		/**
		 * Total gold, starting from the saved amount.
		 */
		public int gold;
		/**
		 * Gold collected since init().
		 */
		public int curGold;
		public float distance;
		/**
		 * Distance since the last speed-up or resetSpeedDistance().
		 */
		public float tmDistance;
		/**
		 * Threshold for tmDistance, starting at 80.
		 */
		public int speedUpDistance;
		
		public TextureRegion[] numGolds;
		public TextureRegion[] numMeters;
		public TextureRegion texGold;
		public TextureRegion texMeter;
		public Image pauseButton;
		
	    public MarkBoard(PlayStage _parent){
	    	stage = _parent;
	    	speedUpDistance = 80;
	    	numGolds = stage.getAsset().scene.golds;
	    	texGold = stage.getAsset().scene.gold;
	    	numMeters = stage.getAsset().scene.meters;
	    	texMeter = stage.getAsset().scene.meter;
	    	
			pauseButton = new Image(stage.getAsset().scene.pause);
			pauseButton.setWidth(50);
			pauseButton.setHeight(50);
			pauseButton.setX(0);
			// Top-left corner: y 430 for a 50-high button.
			pauseButton.setY(480-pauseButton.getHeight());
			
			pauseButton.addListener(new ClickListener(){				
				@Override
				public boolean touchDown(InputEvent event, float x, float y,int pointer, int button) {
					// Touches are consumed without effect while the first menu or the use-skill
					// menu is showing.
					if(stage.getProcessManager().getMenuManager().getFirstMenu().isShow()) return true;
					if(stage.getProcessManager().getMenuManager().getUseSkillMenu().isShow()) return true;					
					if(stage.getProcessManager().getMenuManager().getPauseMenu().isShow()){						
						stage.getProcessManager().restart();					
					}else{
						stage.getProcessManager().pauseForLead();
					}    
					// Called in both cases, after the pause or the restart.
					stage.getProcessManager().getMenuManager().showPauseMenu();
					if(PreferenceData.getSound())stage.getAsset().audio.click.play();
					return true;
				}
			  });
	    	
			init();
	    }
	    
	    public void draw(SpriteBatch batch, float parentAlpha) { 	
	    	super.draw(batch, parentAlpha);
	        batch.setColor(getColor());	
	    	// Five digits, one index each into numMeters. For example, 12345.6 gives 1, 2, 3, 4,
	    	// 5. From 100000 up, only the last five digits show.
	    	int wang = (int)(distance/10000 % 10);
	    	int qian = (int)((distance%10000 -distance%1000)/1000);
	    	int bai = (int)((distance%1000 -distance%100)/100);
	    	int shi = (int)((distance%100 - distance%10)/10);
	    	int ge = (int)(distance%10);
	    	float w = pauseButton.getWidth();
	    	float h = 40;
	    	// Digits are 25 × 30, starting right of the pause button at x 50, y 440. The metre
	    	// icon follows at x 175.
	    	batch.draw(numMeters[wang], w, 480-h, 25, 30);
	    	batch.draw(numMeters[qian], w+25, 480-h, 25, 30);
	    	batch.draw(numMeters[bai], w+50, 480-h, 25, 30);
	    	batch.draw(numMeters[shi], w+75, 480-h, 25, 30);
	    	batch.draw(numMeters[ge], w+100, 480-h, 25, 30);
	    	batch.draw(texMeter, w+125, 480-h, 40, 35);
    		
	    	// Six digits. For example, 123456 gives 1, 2, 3, 4, 5, 6. From a million up, only the last six show.
	    	int tenw = gold/100000 % 10;
    		wang = (gold % 100000 - gold % 10000)/10000;
    		qian = (gold % 10000 - gold % 1000)/1000;
			bai =  (gold % 1000 - gold % 100)/100;
			shi = (gold % 100 - gold % 10)/10;
			ge = gold % 10;
			w = 600;
			h = 40;			 
			
			// Gold icon at x 600, y 435, then six digits from x 640.
			batch.draw(texGold, w, 480-h-5, 40, 40);
			batch.draw(numGolds[tenw], 40+w, 480-h, 25, 30);
			batch.draw(numGolds[wang], 40+w+25, 480-h, 25, 30);
			batch.draw(numGolds[qian], 40+w+50, 480-h, 25, 30);
			batch.draw(numGolds[bai], 40+w+75, 480-h, 25, 30);
			batch.draw(numGolds[shi], 40+w+100, 480-h, 25, 30);
			batch.draw(numGolds[ge], 40+w+125, 480-h, 25, 30);
	    }
	    
	    public void init(){
	    	gold = PreferenceData.gold;
	    	curGold = 0;
	    	distance = 0;
	    	tmDistance = 0;
	    	// The button appears only after showPause().
	    	hidePause();
	    }
	    	    
	    public void resetSpeedDistance(){
	    	tmDistance = 0;
	    	speedUpDistance = 80;
	    }
	    
	    public void stepDistance(float deltaTime){
	    	// Each second adds speed / 25. At speed 400 that is 16, so the first threshold of 80
	    	// is reached after 5 s at that speed.
	    	tmDistance += stage.getProcessManager().getSpeed()*deltaTime/25;
	    	distance += stage.getProcessManager().getSpeed()*deltaTime/25;
	    	if(tmDistance >= speedUpDistance){
	    		stage.getProcessManager().upSpeed();
	    		// speedUpDistance is an int, so the compound multiply truncates: 80, 120, 180, 270, 405,
	    		// 607.
	    		speedUpDistance *= 1.5f;
	    		// Counting restarts from zero, so any overshoot is dropped.
	    		tmDistance = 0;
	    	}
	    }
	    
	    public void saveData(){
	    	PreferenceData.saveGold(gold);
	    	// Distance is saved only when it beats the stored record, truncated to an int.
	    	if(distance > PreferenceData.distance) PreferenceData.saveDistance((int)distance);
	    }
	    
	    public void addGold(float _gold){
	    	// The int += float truncates the sum: gold 5 plus 1.7 gives 6.
	    	gold+=_gold;
	    	curGold+=_gold;
	    	
	    }
	    
	    public int getDistance(){
	    	return (int)distance;
	    }
	    
	    public int getGold(){
	    	return gold;
	    }	    
	    
	    public int getCurGold(){
	    	return curGold;
	    }
	    
	    public boolean decGold(int _gold){
	    	// Spending is all or nothing. When gold is short nothing changes and false is
	    	// returned; a success is saved at once.
	    	if(gold >=_gold){
	    		gold -= _gold;
	    		PreferenceData.saveGold(gold);
	    		return true;
	    	}
	    	return false;	    	
	    }
	    
	    public void updateGold(){
	    	// Reloads the saved total, dropping any gold added since the last save.
	    	gold = PreferenceData.gold;
	    }
	    
	    public void showPause(){
	    	stage.addActor(pauseButton);	    	
	    }
	    
	    public void hidePause(){	    	
	    	stage.getRoot().removeActor(pauseButton);
	    }
}
