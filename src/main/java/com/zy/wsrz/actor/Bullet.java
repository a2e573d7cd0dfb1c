/*
 * Spinning 25x25 projectile launched from the player's centre towards the right edge, adding
 * itself to the player's stage and flagging itself dead when its actions finish.
 */
package com.zy.wsrz.actor;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

public class Bullet extends Image {
	protected PlayLead lead;
	protected Rectangle rect;
	protected boolean isDie;

	public Bullet(PlayLead _lead, TextureRegion _texture) {
		super(_texture);
		lead = _lead;
		setWidth(25f);
		setHeight(25f);
		setX(lead.getX() + lead.getWidth() / 2);
		setY(lead.getY() + lead.getHeight() / 2);
		setOrigin(getWidth() / 2, getHeight() / 2);

		rect = new Rectangle();
		isDie = false;

		// The parallel ends with its longest child, so the move reaches x 800 after 1 s but die()
		// runs only after the five 0.5 s spins, at 2.5 s.
		addAction(Actions.sequence(Actions.parallel(
				Actions.repeat(5, Actions.rotateBy(360f, 0.5f)),
				Actions.moveTo(800f, getY(), 1f)), Actions.run(new Runnable() {
			@Override
			public void run() {
				die();
			}
		})));

		lead.getStage().addActor(this);
	}

	public void die() {
		this.isDie = true;
	}

	public boolean isDie() {
		return this.isDie;
	}

	public Rectangle getRect() {
		// The same Rectangle comes back on every call, refreshed to the current bounds; Blade
		// copies it before testing.
		rect.set(getX(), getY(), getWidth(), getHeight());
		return rect;
	}
}
