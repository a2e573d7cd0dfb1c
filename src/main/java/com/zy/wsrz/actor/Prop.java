/*
 * A scrolling obstacle or pickup actor for the play stage. It spawns at x=800 at a random height,
 * and a per-frame step() drives a state machine: NORMAL, then MOVE, then DYING, then DEAD, with
 * CANCLE also ending in DEAD. Each later state waits until the actor's queued scene2d actions have
 * finished before it advances. Subclasses hook in through startMove, stepMove, startDying,
 * startDead, speedChange and inspire. setState keeps the previous state in tmState, so pause() and
 * restart() can resume where the prop left off.
 */
package com.zy.wsrz.actor;

import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.zy.wsrz.scene.PlayStage;

/**
 * 道具
 * 
 *
 */
public class Prop extends Actor {
	
	public static final int NORMAL = 0;
	public static final int MOVE = 1;
	public static final int DYING = 2;
	public static final int DEAD = 3;
	public static final int PAUSE = 4;
	public static final int CANCLE = 5;
	
	/**
	 * tmState holds the value state had before the last setState call; restart() restores it after
	 * a PAUSE.
	 */
	protected int state;
	protected int tmState;
	protected float speed;

	protected PlayStage stage;
	protected Rectangle rect;
	protected float keyTime;
	protected Animation bodyAnimation;
	protected Animation dyingAnimation;
	
	public Prop(PlayStage _stage) {
		stage = _stage;
		rect = new Rectangle();
		// dying() and cancle() swap this animation into bodyAnimation; it plays at 0.1 s per
		// frame.
		dyingAnimation = new Animation(0.1f, stage.getAsset().lead.shifts);

		state = NORMAL;
		keyTime = 0.0f;
		speed = stage.getProcessManager().getSpeed();
		
		// Width is 100/6, about 16.67, and the prop is square; y is kept in [44.5, 430 - height]
		// so the whole prop stays inside that vertical band.
		setWidth(100f/6f);
		setHeight(getWidth());
		setX(800f);
		setY(MathUtils.random(44.5f, 430.0f-getHeight()));
	}

	@Override
	public void draw(SpriteBatch batch, float parentAlpha) {
		super.draw(batch, parentAlpha);
		batch.setColor(getColor());
	}
	
	@Override
	public void act(float delta) {
		// While paused, queued actions are not advanced, so an in-flight moveTo freezes in place.
		if (state != PAUSE) {
			super.act(delta);
		}
	}

	/**
	 * Transitions out of MOVE, DYING and CANCLE wait for getActions().size to reach zero, that is,
	 * for the moveTo or delay queued on entry to finish.
	 */
	public void step(float delta) {
		switch (state) {
		case NORMAL:
			move();
			break;
		case MOVE:
			stepMove(delta);
			if (getActions().size == 0) {
				dying();
			}
			break;
		case DYING:
			if (getActions().size == 0) {
				dead();
			}
			break;
		case CANCLE:
			if (getActions().size == 0) {
				dead();
			}
			break;
		}
		
		speed = stage.getProcessManager().getSpeed();
		keyTime += delta;
	}
	
	public void stepMove(float delta) {}
	
	public void clearAction() {
		getActions().clear();
	}
	
	public void move() {
		state = MOVE;
		clearAction();
		// The duration is distance over speed. Example: from x=800 with width 16.67, the distance
		// to -33.3 is about 833.3, so at speed 200 the move takes about 4.17 s.
		addAction(Actions.moveTo(-getWidth()*2.0f, getY(), (getX()+getWidth()*2.0f)/speed));
		startMove();
	}
	
	public void startMove() {
	}
	
	public void pause() {
		// Only a live prop (NORMAL or MOVE) is paused; setState records the state it had into
		// tmState.
		if (state != DYING && state != DEAD && state != CANCLE) {
			setState(PAUSE);
		}
	}
	
	public boolean isPause() {
		return state == PAUSE;
	}
	
	public void restart() {
		if (state == PAUSE) {
			state = tmState;
		}
		// The moveTo is re-queued from the current x with the current speed, so the prop resumes
		// at the stage's present pace.
		upSpeed();
	}
	
	public void inspire() {
		
	}
	
	public void dying() {
		if (state != CANCLE) {
			setState(DYING);
			clearAction();
			keyTime = 0.0f;
			// The prop keeps sliding left for 0.4 s at its current speed; once that action ends,
			// step() calls dead().
			addAction(Actions.moveTo(getX()-speed*0.4f, getY(), 0.4f));
			bodyAnimation = dyingAnimation;
			startDying();
		}
	}
	
	public void startDying() {
		
	}
	
	public void cancle() {
		setState(CANCLE);
		clearAction();
		keyTime = 0.0f;
		// A cancelled prop grows to 50x50 and shows the dying animation for a 0.4 s delay. dying()
		// ignores props in this state.
		setWidth(50.0f);
		setHeight(50.0f);
		bodyAnimation = dyingAnimation;
		addAction(Actions.delay(0.4f));
	}
	
	public void dead() {
		setState(DEAD);
		clearAction();
		startDead();
	}
	
	public void startDead() {
		
	}
	
	public boolean isDead() {
		return state == DEAD;
	}
	
	public Rectangle getRect() {
		// One Rectangle is reused and overwritten on every call, so callers should not keep it
		// across calls.
		rect.set(getX(), getY(), getWidth(), getHeight());
		return rect;
	}
	
	/**
	 * 是否碰撞
	 */
	public boolean isCollision() {
		// Paused, dying, cancelled and dead props are skipped by collision checks.
		return state == NORMAL || state == MOVE;
	}
	
	public boolean isFired() {
		return true;
	}
	
	public void upSpeed() {
		if (state != DYING && state != DEAD && state != CANCLE) {
			clearAction();
			speed = stage.getProcessManager().getSpeed();
			addAction(Actions.moveTo(-getWidth()*2.0f, getY(), (getX()+getWidth()*2.0f)/stage.getProcessManager().getSpeed()));
			speedChange();
		}
	}
	
	public void speedChange() {
		
	}
	
	public void setState(int _state) {
		tmState = state;
		state = _state;
	}
	
	/**
	 * 是否和主角碰撞
	 * 
	 */
	public boolean collisionLead(PlayLead _lead) {
		return _lead.getRect().overlaps(getRect());
	}
	
	/**
	 * 是否和子弹碰撞
	 * 
	 */
	public boolean collisionBullet(Bullet _bullet) {
		return _bullet.getRect().overlaps(getRect());
	}
}
