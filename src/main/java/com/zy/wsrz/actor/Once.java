/*
 * Floating bonus pickup that enters at x 800 at a random height and zigzags left. stepMove() moves
 * it left and up or down at the same random propSpeed, reversing direction 80 px above or below
 * its start height. inspire() adds one to the saved count and plays its sound.
 */
package com.zy.wsrz.actor;

import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.zy.wsrz.data.PreferenceData;
import com.zy.wsrz.scene.PlayStage;

public class Once extends Prop{	
	
	protected Animation normalAnimation;
	protected float baseY;
	protected boolean direction;
	protected float propSpeed;
	
	public Once(PlayStage _parent) {
		super(_parent);
    	normalAnimation = new Animation(0.2f, stage.getAsset().prop.onces);
    	normalAnimation.setPlayMode(Animation.LOOP);
    	bodyAnimation = normalAnimation;
    	
    	setWidth(stage.getAsset().prop.onces[0].getRegionWidth());
    	setHeight(stage.getAsset().prop.onces[0].getRegionHeight());
    	// The start height is random in 164.5–310, and baseY keeps it as the centre of the zigzag.
    	setY(MathUtils.random(164.5f, 310));
    	setX(800);
		baseY = getY();
		direction = false;
		// Speed is 100–220 px/s on each axis. At 150 and 1/60 s per frame it moves 2.5 px left and
		// 2.5 px up or down.
		propSpeed = MathUtils.random(100f, 220f);
    }

    public void draw(SpriteBatch batch, float parentAlpha) {
    	super.draw(batch, parentAlpha);	    
    	batch.draw(bodyAnimation.getKeyFrame(keyTime), getX(), getY(), getWidth(), getHeight());
    }
    
    public void inspire(){
    	PreferenceData.addOnce(1);
    	if(PreferenceData.getSound())stage.getAsset().audio.once.play();
    }
    
    public void upSpeed(){}
    public void cancle(){}
    
    public void stepMove(float deltaTime){
		if(direction){
			this.setY(getY()+propSpeed*deltaTime);
			// The bound is checked after the move, so the prop can overshoot by up to one step.
			if(getY() > baseY+80) direction = false;
		}else{
			this.setY(getY()-propSpeed*deltaTime);
			if(getY() < baseY-80) direction = true;	    			
		}
		this.setX(getX()-propSpeed*deltaTime);
		// Once it is fully past the left edge, its actions are cleared.
		if(getX()<-getWidth())clearActions();
    }
    
    public void startMove(){
    	bodyAnimation = normalAnimation;
    	clearActions();
		addAction(Actions.delay(20));
    }
    
    public void startDying(){
    	// Dies at once on collection and calls setIsShape(false) on the prop manager.
    	dead();
    	stage.getProcessManager().getPropManager().setIsShape(false);
    }	    
    
    @Override
	public boolean isFired() {
		return false;
	}

}
