/*
 * Projectile sized to its texture that leaves from a third of the player's height and flies
 * straight to x 800 in a fixed 1.2 s, then flags itself dead.
 */
package com.zy.wsrz.actor;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;

public class BoatFire extends Bullet {
	public BoatFire(PlayLead _lead, TextureRegion _texture) {
		super(_lead, _texture);
		setWidth(_texture.getRegionWidth());
		setHeight(_texture.getRegionHeight());
		setX(lead.getX() + lead.getWidth() / 2);
		setY(lead.getY() + lead.getHeight() / 3);
		// Drops the spin-and-move sequence the Bullet constructor already queued, so only this
		// straight move runs.
		clearActions();
		addAction(Actions.sequence(Actions.parallel(Actions
				.moveTo(800, getY(), 1.2f)), Actions.run(new Runnable() {
			@Override
			public void run() {
				die();
			}
		})));
		lead.getStage().addActor(this);
	}

	@Override
	public void die() {
		this.isDie = true;
	}

	@Override
	public boolean isDie() {
		return this.isDie;
	}

	@Override
	public Rectangle getRect() {
		rect.set(getX(), getY(), getWidth(), getHeight());
		return rect;
	}
}
