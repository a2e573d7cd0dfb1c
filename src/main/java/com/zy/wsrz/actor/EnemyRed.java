/*
 * Red counterpart of the blue enemy. It has the same shared-animation setup, hooks and drawing,
 * but its collision halves are swapped and its frog death hops back farther.
 */
package com.zy.wsrz.actor;

import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.zy.wsrz.data.PreferenceData;
import com.zy.wsrz.scene.PlayStage;

public class EnemyRed extends Enemy{
	
	protected Animation normalAnimation;
	protected Animation alarmAnimation;
	protected Animation deadAnimation;
	
	public EnemyRed(PlayStage _parent) {
		super(_parent);
		normalAnimation = stage.getProcessManager().getEnemyManager().redNorAnimation;	    	
		// The play mode is set on the manager's shared object, so it holds for every enemy using
		// it.
		normalAnimation.setPlayMode(Animation.LOOP);
		alarmAnimation = stage.getProcessManager().getEnemyManager().redAlarmAnimation;	    	
		alarmAnimation.setPlayMode(Animation.LOOP);	    	
		deadAnimation = stage.getProcessManager().getEnemyManager().redDeadAnimation;	    	
		
		bodyAnimation = normalAnimation;
		
		setHeight(stage.getAsset().prop.enemyReds[0].getRegionHeight());
		setWidth(stage.getAsset().prop.enemyReds[0].getRegionWidth());
	}
	
	public void draw(SpriteBatch batch, float parentAlpha) {   	
    	super.draw(batch, parentAlpha);	       	
        // The origin is at the bottom centre, so mirroring and spinning turn about the middle of
        // the sprite's base.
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
    	// Mirrors about the centre. The next clearAction() restores scale 1.
    	setScaleX(-1);
    }
    
    public void frogDie(){
    	if (PreferenceData.getSound()) stage.getAsset().audio.enemydead.play();	
    	setState(DYING);
    	this.clearAction();	
    	// Same shrink and spin as Enemy.frogDie, but it hops back a full width instead of a
    	// quarter. dyingFun still counts the kill.
    	this.addAction(Actions.parallel(
    			Actions.scaleTo(0.2f, 0.2f, 0.2f),
    			Actions.rotateBy(360, 0.4f),
    			Actions.moveBy(-getWidth(), 10,0.4f, Interpolation.pow5Out )));	    	
    	dyingFun();
    }
    
    public Rectangle getRect() {
    	// Walking uses the left half and running back uses the right half, the reverse of the blue
    	// enemy. Other states use the full box from Enemy.
    	if(state == Enemy.MOVE){rect.set(
        		getX(),  
        		getY(),  
        		getWidth()/2, 
        		getHeight());
    	}else if(state == Enemy.ESCAPE){rect.set(
        		getX()+getWidth()/2,  
        		getY(),  
        		getWidth()/2, 
        		getHeight());
    	}else{
    		rect = super.getRect();
    	}
    	return rect;
    }
}
