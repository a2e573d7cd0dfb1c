/*
 * Spike prop that spawns just past the right edge and kills the player on contact, with its spawn
 * height biased towards where the player is.
 */
package com.zy.wsrz.actor;

import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.MathUtils;
import com.zy.wsrz.scene.PlayStage;

/**
 * 道具:尖刺
 */
public class Balk extends Prop {

	/**
	 * Field initialisers run after super(_stage) returns, so this depends on stage already being
	 * set by the Prop constructor.
	 */
	protected Animation normalAnimation = new Animation(0.1f,
			stage.getAsset().prop.balks);

	public Balk(PlayStage _stage) {
		super(_stage);

		normalAnimation.setPlayMode(Animation.LOOP);
		bodyAnimation = normalAnimation;
		setWidth(stage.getAsset().prop.balks[0].getRegionWidth());
		setHeight(stage.getAsset().prop.balks[0].getRegionHeight());

		setY(MathUtils.random(44.5f, 430f - getHeight()));

		setX(800 + getWidth());
		// A player at or above 330 forces the spike into the top band 430-1.5h..430-h (370..390
		// for h = 40); a player near the floor gets the bottom band 44.5..44.5+0.5h half the time;
		// otherwise the earlier random height stands.
		if (stage.getProcessManager().getLeadManager().getLead().getY() >= 330f) {
			setY(MathUtils.random(430f - getHeight() * 1.5f, 430f - getHeight()));
		} else if (stage.getProcessManager().getLeadManager().getLead().getY() <= 44.5f + 50f
				&& MathUtils.randomBoolean()) {
			setY(MathUtils.random(44.5f, getHeight() * 0.5f + 44.5f));
		}
	}

	@Override
	public void draw(SpriteBatch batch, float parentAlpha) {
		super.draw(batch, parentAlpha);
		batch.draw(bodyAnimation.getKeyFrame(keyTime), getX(), getY(),
				getWidth(), getHeight());
	}

	@Override
	public void inspire() {
		stage.getProcessManager().getLeadManager().getLead().dead();
	}

	@Override
	public void startMove() {
		bodyAnimation = normalAnimation;
	}

	@Override
	public void startDying() {
		super.startDying();
	}
}
