/*
 * A missile that warns first and then fires. While the missile is NORMAL, Prop.step calls the
 * overridden move() every frame. For the first 3 s it follows the lead's y with the alarm
 * animation and replays the alarm sound about once a second. After that it switches to the rocket
 * animation, flies off left in 1.2 s and enters MOVE. When the flight ends, Prop.step calls
 * dying(), which goes straight to dead(), and dead() stops the alarm sound. Touching the fired
 * rocket kills the lead.
 */
package com.zy.wsrz.actor;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.zy.wsrz.data.PreferenceData;
import com.zy.wsrz.scene.PlayStage;

/**
 * 导弹
 * 
 *
 */
public class Rocket extends Prop {
	
	protected boolean isAlarm;
	protected float alarmTime;
	protected float soundTime;
	protected Animation alarm;
	protected Animation rocket;
	
	public Rocket(PlayStage _stage) {
		super(_stage);
		
		alarm = new Animation(0.1f, stage.getAsset().prop.rocketalarms);
		rocket = new Animation(0.1f, stage.getAsset().prop.rockets);
		isAlarm = true;
		
		setWidth(80f);
		setHeight(30f);
		// The rocket starts flush with the right edge (800 - 80 = 720), level with the lead.
		setX(800f-getWidth());
		setY(stage.getProcessManager().getLeadManager().getLead().getY());
		
		alarmTime = 0.0f;
		soundTime = 0.0f;
	}
	
	@Override
	public void draw(SpriteBatch batch, float parentAlpha) {
		super.draw(batch, parentAlpha);
		
		if (isAlarm) {
			batch.draw(alarm.getKeyFrame(keyTime, true), getX(), getY(), getWidth(), getHeight());
		} else {
			batch.draw(rocket.getKeyFrame(keyTime, true), getX(), getY(), getWidth(), getHeight());
		}
	}

	@Override
	public void inspire() {
		stage.getProcessManager().getLeadManager().getLead().dead();
	}
	
	@Override
	public void stepMove(float delta) {
	}
	
	@Override
	public void startMove() {
		super.startMove();
	}
	
	@Override
	public void startDying() {
		dead();
	}
	
	@Override
	public void dead() {
		super.dead();
		stage.getAsset().audio.rocketalarm.stop();
	}
	
	@Override
	public void startDead() {
		super.startDead();
	}
	
	public void move() {
		// The sound plays when soundTime has just wrapped to zero, which happens every 1 s or
		// more, and only during the first 3.2 s of alarmTime.
		if (soundTime == 0.0f && alarmTime < 3.2f) {
			if (PreferenceData.getSound()) {
				stage.getAsset().audio.rocketalarm.play();
			}
		}
		soundTime += Gdx.graphics.getDeltaTime();
		if (soundTime >= 1.0f) {
			soundTime = 0.0f;
		}
		
		alarmTime += Gdx.graphics.getDeltaTime();
		// The flight takes a fixed 1.2 s to x = -100 whatever the game speed. state is set
		// directly, so tmState is not updated.
		if (alarmTime > 3.0f) {
			isAlarm = false;
			getActions().clear();
			setWidth(100.0f);
			addAction(Actions.moveTo(-getWidth(), getY(), 1.2f));
			state = MOVE;
		}
		if (alarmTime <= 3.0f) {
			// Each warning frame restarts a 0.5 s moveTo toward the lead's current y, so the
			// rocket eases after the lead vertically.
			clearActions();
			addAction(Actions.moveTo(getX(), stage.getProcessManager().getLeadManager().getLead().getY(), 0.5f));
		}
	}
	
	/**
	 * The path is not re-planned. Once the rocket has fired, this only advances its actions by one
	 * extra frame delta.
	 */
	public void upSpeed() {
		if (!isAlarm) {
			act(Gdx.graphics.getDeltaTime());
		}
	}
	
	public boolean isCollision() {
		// During the warning phase the rocket cannot collide.
		return (state == NORMAL || state == MOVE) && !isAlarm;
	}
}
