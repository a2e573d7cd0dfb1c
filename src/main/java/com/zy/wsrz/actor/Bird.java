/*
 * Mirrored bird prop that calls the player's bird(0) when triggered, keeps the base sliding exit
 * when dying and clears the prop manager's shape flag once dead.
 */
package com.zy.wsrz.actor;

import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.zy.wsrz.scene.PlayStage;

/**
 * 道具:鸟
 */
public class Bird extends Prop {

	protected Animation normalAnimation = new Animation(0.1f,
			stage.getAsset().prop.birds);

	public Bird(PlayStage _stage) {
		super(_stage);

		normalAnimation.setPlayMode(Animation.LOOP);
		bodyAnimation = normalAnimation;
		setWidth(50f);
		setHeight(50f);
		// A negative x scale, drawn about the centre origin that draw passes, flips the sprite in
		// place instead of about its left edge.
		setScaleX(-1f);
	}

	@Override
	public void draw(SpriteBatch batch, float parentAlpha) {
		super.draw(batch, parentAlpha);
		batch.draw(bodyAnimation.getKeyFrame(keyTime),
				getX(),
				getY(),
				getWidth() / 2, getHeight() / 2, getWidth(), getHeight(),
				getScaleX(), getScaleY(), getRotation());
	}

	@Override
	public void inspire() {
		stage.getProcessManager().getLeadManager().getLead().bird(0);
	}

	@Override
	public void startMove() {
		bodyAnimation = normalAnimation;
	}

	/**
	 * Left empty: the bird keeps Prop.dying()'s plain 0.4 s slide.
	 */
	@Override
	public void startDying() {

	}

	@Override
	public void dead() {
		super.dead();
		stage.getProcessManager().getPropManager().setIsShape(false);
	}
}
