/*
 * Collectable coin drawn from a looping shared animation. inspire() adds one gold through the
 * backend manager and, when sound is on, plays the coin sound at 0.7 volume. startDying() swaps to
 * a fast flash animation while nudging the coin left.
 */
package com.zy.wsrz.actor;

import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.zy.wsrz.data.PreferenceData;
import com.zy.wsrz.scene.PlayStage;

public class Gold extends Prop{	
	
	protected Animation normalAnimation;
	protected Animation dyingAnimation;
	
	public Gold(PlayStage _stage) {
		super(_stage);
    	normalAnimation = stage.getProcessManager().getPropManager().getGoldAnimation();
    	normalAnimation.setPlayMode(Animation.LOOP);
    	// Flash frames last 0.02 s each.
    	dyingAnimation = new Animation(0.02f, stage.getAsset().prop.goldflashs);
    	bodyAnimation = normalAnimation;
    	
    	setWidth(stage.getAsset().prop.golds[0].getRegionWidth());
    	setHeight(stage.getAsset().prop.golds[0].getRegionHeight());
    }

    public void draw(SpriteBatch batch, float parentAlpha) {
    	super.draw(batch, parentAlpha);	    
    	batch.draw(bodyAnimation.getKeyFrame(keyTime), getX(), getY(), getWidth(), getHeight());
    }    
    
    public void inspire(){
    	stage.getProcessManager().getBackendManager().addGold(1);	    	
    	if(PreferenceData.getSound())stage.getAsset().audio.gold.play(0.7f);
    }
    
    public void startMove(){
    	bodyAnimation = normalAnimation;
    }
    
    public void startDying(){
    	clearAction();
    	// Moves left 0.04 × speed in 0.08 s, a rate of half the speed per second. At speed 400
    	// that is 16 px.
    	addAction(Actions.moveTo(getX()-0.04f*speed, getY(), 0.08f));
    	bodyAnimation = dyingAnimation;
    }	    
    
    public void cancle(){}
    
    @Override
	public boolean isFired() {
		return false;
	}

}
