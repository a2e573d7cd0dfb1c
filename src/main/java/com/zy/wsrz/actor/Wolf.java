/*
 * A pickup that turns the lead into wolf form through lead.wolf(0) when inspired. It draws a
 * looping wolf animation at 60x30, mirrored horizontally, and otherwise moves like the base Prop.
 * When its slide ends, startDying goes straight to dead(), which also tells the prop manager
 * setIsShape(false).
 */
package com.zy.wsrz.actor;

import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.zy.wsrz.scene.PlayStage;

public class Wolf extends Prop {
	
	protected Animation normalAnimation;

	public Wolf(PlayStage _stage) {
		super(_stage);

		normalAnimation = new Animation(0.1f, stage.getAsset().prop.wolfs);

		normalAnimation.setPlayMode(Animation.LOOP);
		bodyAnimation = normalAnimation;

		setWidth(60f);
		setHeight(30f);
		// Drawing uses a centre origin, so the -1 x scale flips the image in place.
		setScaleX(-1.0f);
	}

	@Override
	public void draw(SpriteBatch batch, float parentAlpha) {
		super.draw(batch, parentAlpha);

		batch.draw(bodyAnimation.getKeyFrame(keyTime), getX(), getY(), getWidth()/2.0f, getHeight()/2.0f, getWidth(), getHeight(), getScaleX(), getScaleY(), getRotation());
	}
	
	@Override
	public void inspire() {
		stage.getProcessManager().getLeadManager().getLead().wolf(0);
	}
	
	
	@Override
	public void startMove() {
		// This restores the normal frames in case dying() or cancle() swapped in the dying
		// animation.
		bodyAnimation = normalAnimation;
	}
	
	@Override
	public void startDying() {
		dead();
	}
	
	@Override
	public void dead() {
		super.dead();
		stage.getProcessManager().getPropManager().setIsShape(false);
	}
}
