/*
 * Kite pickup with a single-frame animation. Its inspire() calls the lead's kite(0), and its
 * dead() also calls setIsShape(false) on the prop manager after Prop's own handling.
 */
package com.zy.wsrz.actor;

import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.zy.wsrz.scene.PlayStage;

public class Kite extends Prop{	
	
	protected Animation normalAnimation;
	
	public Kite(PlayStage _stage) {
		super(_stage);
    	// Built from one region, so every keyTime gives the same frame.
    	normalAnimation = new Animation(0.1f, stage.getAsset().prop.kite);
    	bodyAnimation = normalAnimation;
    	
    	setWidth(stage.getAsset().prop.kite.getRegionWidth());
    	setHeight(stage.getAsset().prop.kite.getRegionHeight());
    }

    public void draw(SpriteBatch batch, float parentAlpha) {
    	super.draw(batch, parentAlpha);	    
    	batch.draw(bodyAnimation.getKeyFrame(keyTime), getX(), getY(), getWidth(), getHeight());
    }
    
    public void inspire(){
    	stage.getProcessManager().getLeadManager().getLead().kite(0);	    	
    }
    
    public void startMove(){
    	bodyAnimation = normalAnimation;
    }
    
    public void startDying(){}
    
    public void dead(){
    	super.dead();
    	stage.getProcessManager().getPropManager().setIsShape(false);
    }

}
