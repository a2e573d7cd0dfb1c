/*
 * A spike that scrolls left along the ground line at y=44.5 and sinks and rises in a 1 s cycle.
 * The first step() call in NORMAL switches to MOVE and queues a looping sequence: wait 0.75 s and
 * flag "down", then wait 0.25 s and flag "up" and play the spike sound. Each later MOVE step
 * shifts the spike left by frame delta times the game speed and moves it vertically according to
 * those flags. Once it has fully left the screen, dying() replaces the loop with the base slide,
 * and DYING then waits for that slide to finish before dead().
 */
package com.zy.wsrz.actor;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.zy.wsrz.data.PreferenceData;
import com.zy.wsrz.data.RzbTextDataManager;
import com.zy.wsrz.scene.PlayStage;

/**
 * 尖刺
 * 
 *
 */
public class Spine extends Prop {
	
	protected boolean isAttack;
	protected boolean isUp;
	protected boolean isDown;

	public Spine(PlayStage _stage) {
		super(_stage);

		setX(800f+getWidth());
		// y=44.5 is the raised position; moveUp clamps to it.
		setY(44.5f);
		setWidth(stage.getAsset().prop.spine.getRegionWidth());
		setHeight(stage.getAsset().prop.spine.getRegionHeight());

		bodyAnimation = new Animation(0.1f, stage.getAsset().prop.spine);
	}

	@Override
	public void draw(SpriteBatch batch, float parentAlpha) {
		super.draw(batch, parentAlpha);

		batch.draw(bodyAnimation.getKeyFrame(keyTime), getX(), getY(), getWidth(), getHeight());
	}

	@Override
	public void step(float delta) {
		switch (state) {
		case NORMAL:
			state = MOVE;
			// For each 1 s cycle, the spike stays up for 0.75 s, then sinks for 0.25 s, then rises
			// again.
			addAction(Actions.forever(Actions.sequence(Actions.delay(0.75f), Actions.run(new Runnable() {
				@Override
				public void run() {
					isDown = true;
					isUp = false;
				}
			}), Actions.delay(0.25f), Actions.run(new Runnable() {
				@Override
				public void run() {
					isDown = false;
					isUp = true;
					if (PreferenceData.getSound()) {
						stage.getAsset().audio.spine.play();
					}
				}
			}))));
			break;
		case MOVE:
			move();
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
	}
	
	@Override
	public void inspire() {
		// Kills the lead only while raised. A lead in wolf form with the car skill equipped is
		// spared.
		if (!stage.getProcessManager().getLeadManager().getLead().isWolf() || !RzbTextDataManager.Skill.skills[RzbTextDataManager.Skill.car].isEquiped) {
			if (isUp) {
				stage.getProcessManager().getLeadManager().getLead().dead();
			}
		}
	}
	
	@Override
	public void startDying() {
		super.startDying();
	}

	public void move() {
		setX(getX()-Gdx.graphics.getDeltaTime()*stage.getProcessManager().getSpeed());
		if (isDown) {
			moveDown();
		}
		if (isUp) {
			moveUp();
		}
		// A spike counts as gone only when its right edge has passed x=0.
		if (getX() < -getWidth()) {
			dying();
		}
	}
	
	/**
	 * 向下移动
	 */
	public void moveDown() {
		// The spike sinks at 400 units per second and rises at 500, clamped so its top rests at
		// 44.5. Example: with height 40, the lowest y is 4.5.
		setY(getY()-Gdx.graphics.getDeltaTime()*400.0f);
		if (getY() < 44.5f-getHeight()) {
			setY(44.5f-getHeight());
		}
	}
	
	/**
	 * 向上移动
	 */
	public void moveUp() {
		setY(getY()+Gdx.graphics.getDeltaTime()*500.0f);
		if (getY() > 44.5f) {
			setY(44.5f);
		}
	}
	
	/**
	 * This is left empty because move() reads the speed each frame, and it keeps restart() from
	 * clearing the looping up/down action.
	 */
	@Override
	public void upSpeed() {
	}
}
