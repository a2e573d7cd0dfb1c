/*
 * Draws the blue enemy with animations shared from the enemy manager. While it walks or runs back,
 * its collision box shrinks to one half of the sprite. The Enemy hooks pick the animation for each
 * phase. dyingFun also reports the kill to the mission manager, and escapeFun mirrors the sprite.
 */
package com.zy.wsrz.actor;

import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Rectangle;
import com.zy.wsrz.scene.PlayStage;

public class EnemyBlue extends Enemy{
	
	protected Animation normalAnimation;
	protected Animation alarmAnimation;
	protected Animation deadAnimation;
	
	public EnemyBlue(PlayStage _parent) {
		super(_parent);
		normalAnimation = stage.getProcessManager().getEnemyManager().blueNorAnimation;	    	
		// The play mode is set on the manager's shared object, so it holds for every enemy using
		// it.
		normalAnimation.setPlayMode(Animation.LOOP);
		alarmAnimation = stage.getProcessManager().getEnemyManager().blueAlarmAnimation;	    	
		alarmAnimation.setPlayMode(Animation.LOOP);	    	
		deadAnimation = stage.getProcessManager().getEnemyManager().blueDeadAnimation;	    	
		
		bodyAnimation = normalAnimation;
		
		setHeight(stage.getAsset().prop.enemyBlues[0].getRegionHeight());
		setWidth(stage.getAsset().prop.enemyBlues[0].getRegionWidth());
	}
	
	public void draw(SpriteBatch batch, float parentAlpha) {   	
    	super.draw(batch, parentAlpha);	       	
        // The origin is at the bottom centre, so the escape mirror and the frog spin turn about
        // the middle of the sprite's base.
        batch.draw(bodyAnimation.getKeyFrame(keyTime), 
        		getX(), getY(), getWidth()/2, 0, getWidth(), getHeight(), getScaleX(), getScaleY(), getRotation());	       	
    }
    
    protected void moveFun(){  
    	bodyAnimation = normalAnimation;
    }
    
    protected void dyingFun(){
    	bodyAnimation = deadAnimation;	    	
		stage.getProcessManager().getMissionManager().addEnemyDead();
    }
    
    protected void alarmFun(){
    	bodyAnimation = alarmAnimation;
    }
    
    protected void escapeFun(){
    	bodyAnimation = normalAnimation;
    	setScaleX(-1);
    }
    
    public Rectangle getRect() {
    	// Walking uses the right half and running back uses the left half, matching the flip about
    	// the centre. Other states use the full box.
    	if(state == Enemy.MOVE){rect.set(
        		getX()+getWidth()/2,  
        		getY(),  
        		getWidth()/2, 
        		getHeight());
    	}else if(state == Enemy.ESCAPE){rect.set(
        		getX(),  
        		getY(),  
        		getWidth()/2, 
        		getHeight());
    	}else{
    		rect = super.getRect();
    	}
    	return rect;
    }
}
