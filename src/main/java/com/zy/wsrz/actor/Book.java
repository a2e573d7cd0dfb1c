/*
 * Skill-book prop that drifts left while bobbing up and down, moving itself in stepMove at its own
 * propSpeed instead of the shared speed. When collected it either opens the use-skill menu, if any
 * skill has been bought, or calls the player's wolf, kite or bird method at random. Either way it
 * counts a skill, cancels pending props and enemies and clears the first-play flag.
 */
package com.zy.wsrz.actor;

import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.zy.wsrz.data.PreferenceData;
import com.zy.wsrz.data.RzbTextDataManager;
import com.zy.wsrz.scene.PlayStage;

public class Book extends Prop {

	protected Animation normalAnimation = new Animation(0.1f,
			stage.getAsset().prop.books);

	protected Animation dyingAnimation;
	protected float baseY;
	protected boolean direction;
	protected float propSpeed;

	public Book(PlayStage _stage) {
		super(_stage);

		normalAnimation.setPlayMode(Animation.LOOP);
		dyingAnimation = new Animation(0.1f, stage.getAsset().prop.bookdying);
		bodyAnimation = normalAnimation;
		setWidth(stage.getAsset().prop.books[0].getRegionWidth());
		setHeight(stage.getAsset().prop.books[0].getRegionHeight());

		// A random start between 164.5 and 310 combined with the ±80 bob keeps the book roughly
		// within 84.5..390.
		setY(MathUtils.random(164.5f, 310f));

		setX(800f);
		baseY = getY();
		direction = false;
		propSpeed = MathUtils.random(80f, 200f);
	}

	public Book(PlayStage _stage, int _pos) {
		super(_stage);

		normalAnimation.setPlayMode(Animation.LOOP);
		dyingAnimation = new Animation(0.1f, stage.getAsset().prop.bookdying);
		bodyAnimation = normalAnimation;
		setWidth(50f);
		setHeight(40f);

		// Any _pos other than 0 or 1 leaves Y unchanged.
		if (_pos == 0) {
			setY(310);
		} else if (_pos == 1) {
			setY(164.5f);
		}

		setX(800f);
		baseY = getY();
		direction = false;
		propSpeed = 120f;

	}

	@Override
	public void draw(SpriteBatch batch, float parentAlpha) {
		super.draw(batch, parentAlpha);
		batch.draw(bodyAnimation.getKeyFrame(keyTime), getX(), getY(),
				getWidth(), getHeight());
	}

	@Override
	public void inspire() {
		// With any skill bought, play pauses for the menu; otherwise random(17) gives 18 values
		// split into thirds, so wolf, kite and bird each get a 6-in-18 chance.
		if (PreferenceData.getFrogBuy() > 0 || PreferenceData.getCarBuy() > 0
				|| PreferenceData.getBoatBuy() > 0
				|| PreferenceData.getDragonBuy() > 0
				|| PreferenceData.getBlackbirdBuy() > 0) {
			stage.getProcessManager().pauseForLead();
			stage.getProcessManager().getMenuManager().showUseskillMenu();
		} else {
			int rand = MathUtils.random(17);
			if (rand == 0 || rand == 1 || rand == 2 || rand == 3 || rand == 4
					|| rand == 5) {
				stage.getProcessManager().getLeadManager().getLead().wolf(0);
			} else if (rand == 6 || rand == 7 || rand == 8 || rand == 9
					|| rand == 10 || rand == 11)
				stage.getProcessManager().getLeadManager().getLead().kite(0);
			else if (rand == 12 || rand == 13 || rand == 14 || rand == 15
					|| rand == 16 || rand == 17)
				stage.getProcessManager().getLeadManager().getLead().bird(0);
			RzbTextDataManager.Skill.clearFlag();
		}
		stage.getProcessManager().getMissionManager().addNumSkill();
		stage.getProcessManager().getPropManager().cancle();
		stage.getProcessManager().getEnemyManager().cancle();
		if (stage.getProcessManager().getFirst())
			stage.getProcessManager().setFirst(false);
	}

	@Override
	public void upSpeed() {

	}

	@Override
	public void stepMove(float delta) {
		// Both axes use the same propSpeed: at 120 px/s and delta 1/60 it moves 2 px left and 2 px
		// vertically per frame, reversing once it passes 80 px from baseY.
		if (direction) {
			setY(getY() + propSpeed * delta);
			if (getY() > baseY + 80f) {
				direction = false;
			}
		} else {
			setY(getY() - propSpeed * delta);
			if (getY() < baseY - 80f) {
				direction = true;
			}
		}
		setX(getX() - propSpeed * delta);
		// Once the book is fully past the left edge, its actions, including the 20 s delay added
		// by startMove, are cleared.
		if (getX() < -getWidth()) {
			clearActions();
		}
	}

	@Override
	public void startMove() {
		bodyAnimation = normalAnimation;
		clearActions();
		addAction(Actions.delay(20f));
	}

	@Override
	public void startDying() {
		// It covers 0.04 × speed in 0.08 s, which is half the prop speed: at speed 300 it slides
		// 12 px. The dying animation keeps the default non-looping mode, so it holds its last
		// frame.
		addAction(Actions.moveTo(getX() - 0.04f * speed, getY(), 0.08f));
		bodyAnimation = dyingAnimation;
	}

	@Override
	public boolean isFired() {
		return false;
	}

	@Override
	public void dead() {
		super.dead();
		stage.getProcessManager().getPropManager().setIsShape(false);
	}
}
