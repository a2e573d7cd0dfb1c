/*
 * Models a ground enemy as a small state machine. step() moves it between states, and the scene2d
 * act() runs its timed actions. Each transition goes through setState(), usually clears the old
 * actions and adds one new timed action. step() leaves MOVE, ALARM, ESCAPE, DYING and CANCLE only
 * once getActions() is empty. Motion durations come from the process manager's current speed, and
 * upSpeed() rebuilds them from the current position. Subclasses hook in through moveFun, dyingFun,
 * alarmFun and escapeFun to swap bodyAnimation.
 */
package com.zy.wsrz.actor;

import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.zy.wsrz.data.PreferenceData;
import com.zy.wsrz.data.RzbTextDataManager;
import com.zy.wsrz.manager.EnemyManager;
import com.zy.wsrz.scene.PlayStage;

public class Enemy extends Actor{
	  
    public static final int NORMAL = 0;
    public static final int ALARM = 1;
    public static final int DYING = 2;
    public static final int DEAD = 3;
    public static final int MOVE = 4;
    public static final int ESCAPE = 5;
    public static final int PAUSE = 6;
    public static final int CANCLE = 7;
    
    /**
     * State before the last setState(), read back by restart().
     */
    protected int state;	    
    protected int tmState;
    /**
     * Seconds of animation time. step() adds delta except while paused, and clearAction() resets
     * it to 0 so each new phase starts its animation from the first frame.
     */
    protected float keyTime;	    
    protected PlayStage stage;
    protected Animation bodyAnimation;
    protected Animation dyingAnimation;
    protected EnemyManager enemyManager;
	    /**
	     * One reusable Rectangle returned by getRect(). Each call overwrites it, so callers must
	     * not keep it across calls.
	     */
	    protected Rectangle rect;
    
	    /**
	     * Fixed at construction: true only when two random booleans are both true, so about one
	     * enemy in four.
	     */
	    protected boolean isAlarm;
    
    public Enemy(PlayStage _stage) {
    	stage = _stage;
    	rect = new Rectangle();
    	// CANCLE swaps to this animation, built from the lead's shift frames at 0.1 s each.
    	dyingAnimation= new Animation(0.1f, stage.getAsset().lead.shifts);	    	
    	keyTime = 0;
    	isAlarm = (MathUtils.randomBoolean() && MathUtils.randomBoolean());
    	state = NORMAL;
    	// Starts at x 1200, the same point that escape() runs back to.
    	setX(1200);
    	setY(44.5f);
    	setWidth(50);
    	setHeight(50);
    }

    public void draw(SpriteBatch batch, float parentAlpha) {
    	super.draw(batch, parentAlpha);	        
    	// The tint is set after super.draw so that the frame a subclass draws next uses this
    	// actor's color.
    	batch.setColor(getColor());	
    }
	    
    public void act(float delta) {
    	// While paused, actions are frozen as well as step().
    	if(state != PAUSE)super.act(delta);
    }
	    
    public Rectangle getRect() {
	    	rect.set(getX(),  getY(),  getWidth(), getHeight());
	    	return rect;
    }
	    
    public void step(float delta) {
    	switch(state){
    	case NORMAL:
    		// A NORMAL enemy starts walking on its first step.
    		move();
    		break;
    	case ALARM:
    		// ALARM holds for the 0.2 s delay from alarm(), then runs away.
    		if(getActions().size == 0)escape();
    		break;
    	case DYING:
    		if(getActions().size == 0)dead();
    		break;
    	case DEAD:
    		break;
    	case MOVE:
    		if(getActions().size == 0){
    			dead();
    		}
    		break;
    	case ESCAPE:
    		if(getActions().size == 0){
    			dead();
    		}
    		break;
    	case PAUSE:
    		return;
    	case CANCLE:
    		if(getActions().size == 0){
    			dead();
    		}
    		break;    	
    	}
    	keyTime += delta;
    }
    
    /**
     * Only one level of history is kept. restart() takes a paused enemy back to the state before
     * the pause.
     */
    public void setState(int _state){
    	tmState = state;
		state = _state;
    }
    
    public void pause(){
    	// Enemies in DYING, DEAD or CANCLE keep their state and keep acting through a pause.
    	if(state == DYING||state == DEAD||state == CANCLE)return;
    	setState(Enemy.PAUSE);
    }
    
    public void restart(){
    	if(state == PAUSE)state = tmState;
    }
    
    public void cancle(){
    	setState(Enemy.CANCLE);
    	clearAction();
    	setWidth(50);
    	setHeight(50);
    	bodyAnimation= dyingAnimation;
    	// After this 0.4 s delay, step() finds no actions and calls dead().
    	addAction(Actions.delay(0.4f));
    }
    
    public boolean isDead(){
    	return state == Enemy.DEAD;
    }
	    
    public void clearAction(){
    	keyTime = 0;
    	this.getActions().clear();
    	// Undoes the shrink and spin of frogDie() and any mirrored scaleX set while escaping.
    	setScale(1, 1);
    	setRotation(0);
    }  
	    
    public void move(){
    	setState(MOVE);
    	clearAction();
    	// The duration is distance over speed×1.3, so it walks at a constant speed×1.3 px/s to x
    	// -400. From x 1200 at speed 400 it takes 1600 / 520 ≈ 3.08 s.
    	addAction(Actions.moveTo(-400, 44.5f, (getX() + 400)/(stage.getProcessManager().getSpeed()*1.3f)));	
    	moveFun();
    }
	    
    public void alarm(){
    	// No alarm while getFirst() is true. Otherwise it waits 0.2 s in ALARM.
    	if(!stage.getProcessManager().getFirst()){
	    	setState(ALARM);
	    	this.clearAction();
			addAction(Actions.delay(0.2f));
	    	alarmFun();
    	}
    }
	    
    public void escape(){
    	setState(ESCAPE);
    	clearAction();
		// Runs back to x 1200 at half the speed: from x 200 at speed 400 it takes 1000 / 200 = 5
		// s.
		addAction(Actions.moveTo(1200, 44.5f, (1200-getX())/((stage.getProcessManager().getSpeed()*0.5f))));
    	escapeFun();
	}
    
    public void frogDie(){
    	if (PreferenceData.getSound()) stage.getAsset().audio.enemydead.play();        	
    	setState(DYING);
    	this.clearAction();	
    	// Shrinks to 0.2 in 0.2 s, spins once in 0.4 s and hops back a quarter width and up 10.
    	// DYING ends when the longest of these, 0.4 s, finishes.
    	this.addAction(Actions.parallel(
    			Actions.scaleTo(0.2f, 0.2f, 0.2f),
    			Actions.rotateBy(360, 0.4f),
    			Actions.moveBy(-getWidth()/4, 10,0.4f, Interpolation.pow5Out )));	    	
    	dyingFun();
    }
    
    public void die(){
    	// The frog death is used only when the lead is a wolf and the frog skill is equipped.
    	if(stage.getProcessManager().getLeadManager().getLead().isWolf()&& RzbTextDataManager.Skill.skills[RzbTextDataManager.Skill.frog].isEquiped){
    		frogDie();
    	}else{
	    	if (PreferenceData.getSound()) stage.getAsset().audio.enemydead.play();
	    	
	    	setState(DYING);
	    	this.clearAction();
	    			
	    	// Slides forward two thirds of its width in 0.4 s.
	    	this.addAction(Actions.sequence(    			
	    			Actions.moveBy(getWidth()/3*2, 0,0.4f, Interpolation.pow5Out )));        	
	    	
	    	dyingFun();
    	}
	}
    
    public void dead(){
    	setState(DEAD);
    	clearAction();
    }
    
    public void upSpeed(){
    	// Restarts the current run from where the enemy now is, with durations recomputed from the
    	// new speed by the same formulas as escape() and move().
    	if(state == ESCAPE){
    		this.getActions().clear();	    	
			this.addAction(Actions.moveTo(1200, 44.5f, (1200-getX())/(stage.getProcessManager().getSpeed()*0.5f)));
    		escapeFun();
    	}else{
	    	if(state == DYING||state == DEAD||state == ALARM||state == CANCLE)return;
	    	this.getActions().clear();
			this.addAction(Actions.moveTo(-400, 44.5f, (getX() + 400)/(stage.getProcessManager().getSpeed()*1.3f)));	    	
    	}
	}	    

    public boolean isCollision(){
    	// Every state but DYING and DEAD collides, including ALARM, ESCAPE, PAUSE and CANCLE.
    	return !(state == DYING ||state == DEAD); 
    }
	    
    public boolean isAlarm(){
    	// Only a walking or not-yet-started enemy that has the random flag can be alarmed.
    	return (state == NORMAL||state== MOVE)&& isAlarm;     	
    }
    
    /**
     * Empty hooks, called after each transition has set its action. Subclasses swap bodyAnimation
     * here.
     */
    protected void moveFun(){}
    protected void dyingFun(){}
	    protected void alarmFun(){}
	    protected void escapeFun(){}
}
