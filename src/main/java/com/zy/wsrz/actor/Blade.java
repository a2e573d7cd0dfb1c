/*
 * Rotating blade prop that spawns off the right edge, slides left at the prop speed while turning
 * once per second, and kills the player on contact. Because it spins, hits are tested against a
 * line the length of the blade swung about its right end rather than the actor's bounds.
 * speedChange rebuilds the move so a new speed applies from the current position.
 */
package com.zy.wsrz.actor;

import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.zy.wsrz.scene.PlayStage;

/**
 * 道具:旋转刀片
 */
public class Blade extends Prop {

	protected Animation blade = new Animation(0.1f,
			stage.getAsset().prop.blade);
	protected Vector2 vectorBladeLine;
	protected ShapeRenderer render;

	public Blade(PlayStage _stage) {
		super(_stage);

		bodyAnimation = blade;
		setWidth(115f);
		setHeight(28f);
		vectorBladeLine = new Vector2();

		// Width bounds the range because the spinning blade sweeps its full length in every
		// direction: 159.5..315. A player above 330 moves it to 292..315; near the floor, a
		// one-in-three roll of random(0, 2) moves it to 159.5..171.
		setY(MathUtils.random(44.5f + getWidth(), 430f - getWidth()));
		setX(800f + getWidth());
		if (stage.getProcessManager().getLeadManager().getLead().getY() >= 330f) {
			setY(MathUtils.random(430f - getWidth() * 1.2f, 430f - getWidth()));
		} else if (stage.getProcessManager().getLeadManager().getLead().getY() <= 44.5f + 50f
				&& MathUtils.random(0, 2) == 1) {
			setY(MathUtils.random(44.5f + getWidth(), getWidth() * 1.1f + 44.5f));
		}

		render = new ShapeRenderer();
	}

	@Override
	public void draw(SpriteBatch batch, float parentAlpha) {
		super.draw(batch, parentAlpha);
		// The rotation origin is 6 px in from the right end, so the blade swings about that end.
		batch.draw(bodyAnimation.getKeyFrame(keyTime), getX(), getY(),
				getWidth() - 6, getHeight() / 2 - 5, getWidth(), getHeight(),
				getScaleX(), getScaleY(), getRotation());
	}

	@Override
	public void inspire() {
		stage.getProcessManager().getLeadManager().getLead().dead();
	}

	@Override
	public void startMove() {
		clearAction();
		// A duration of (x + 2w) / speed keeps the ground speed at speed px/s: from x 915 at speed
		// 300 it takes (915 + 230) / 300 ≈ 3.8 s to reach -230.
		addAction(Actions.parallel(
				Actions.moveTo(-getWidth() * 2, getY(),
						(getX() + getWidth() * 2) / speed),
				Actions.forever(Actions.rotateBy(360f, 1f))));
	}

	@Override
	public void speedChange() {
		// Rebuilds the same move from the current x, so the remaining distance runs at the new
		// speed; the spin restarts alongside it.
		clearAction();
		addAction(Actions.parallel(
				Actions.moveTo(-getWidth() * 2, getY(),
						(getX() + getWidth() * 2) / speed),
				Actions.forever(Actions.rotateBy(360f, 1f))));
	}

	@Override
	public void startDying() {
		super.startDying();
	}

	@Override
	public void startDead() {
		render.dispose();
	}

	@Override
	public boolean collisionLead(PlayLead _lead) {
		// The vector has the blade's length and points at rotation + 180°, so it runs from the
		// pivot (x + w, y + h/2) out along the blade: at rotation 0 it is (-115, 0), at 90 it is
		// (0, -115).
		vectorBladeLine.set(-getWidth(), 0f);
		vectorBladeLine.setAngle(getRotation() + 180f);
		// Each of the four clauses tests overlap with the segment's bounding box for one sign
		// pairing of the vector's x and y; only the clause matching its actual signs can normally
		// hold, since the others have inverted ranges.
		Rectangle rectLead = new Rectangle(_lead.getRect());
		return (rectLead.x + rectLead.width >= vectorBladeLine.x + getX()
				+ getWidth()
				&& rectLead.x <= getX() + getWidth()
				&& rectLead.y <= vectorBladeLine.y + getY() + getHeight() / 2f && rectLead.y
				+ rectLead.height >= getY() + getHeight() / 2f)
				|| (rectLead.x + rectLead.width >= vectorBladeLine.x + getX()
						+ getWidth()
						&& rectLead.x <= getX() + getWidth()
						&& rectLead.y <= getY() + getHeight() / 2f && rectLead.y
						+ rectLead.height >= vectorBladeLine.y + getY()
						+ getHeight() / 2f)
				|| (rectLead.x + rectLead.width >= getX() + getWidth()
						&& rectLead.x <= vectorBladeLine.x + getX()
								+ getWidth()
						&& rectLead.y <= getY() + getHeight() / 2f && rectLead.y
						+ rectLead.height >= vectorBladeLine.y + getY()
						+ getHeight() / 2f)
				|| (rectLead.x + rectLead.width >= getX() + getWidth()
						&& rectLead.x <= vectorBladeLine.x + getX()
								+ getWidth()
						&& rectLead.y <= vectorBladeLine.y + getY()
								+ getHeight() / 2f && rectLead.y
						+ rectLead.height >= getY() + getHeight() / 2f);

	}

	@Override
	public boolean collisionBullet(Bullet _bullet) {
		// Same segment test as collisionLead, applied to the bullet's bounds.
		vectorBladeLine.set(-getWidth(), 0f);
		vectorBladeLine.setAngle(getRotation() + 180f);
		Rectangle rectBullet = new Rectangle(_bullet.getRect());
		return (rectBullet.x + rectBullet.width >= vectorBladeLine.x + getX()
				+ getWidth()
				&& rectBullet.x <= getX() + getWidth()
				&& rectBullet.y <= vectorBladeLine.y + getY() + getHeight() / 2f && rectBullet.y
				+ rectBullet.height >= getY() + getHeight() / 2f)
				|| (rectBullet.x + rectBullet.width >= vectorBladeLine.x + getX()
						+ getWidth()
						&& rectBullet.x <= getX() + getWidth()
						&& rectBullet.y <= getY() + getHeight() / 2f && rectBullet.y
						+ rectBullet.height >= vectorBladeLine.y + getY()
						+ getHeight() / 2f)
				|| (rectBullet.x + rectBullet.width >= getX() + getWidth()
						&& rectBullet.x <= vectorBladeLine.x + getX()
								+ getWidth()
						&& rectBullet.y <= getY() + getHeight() / 2f && rectBullet.y
						+ rectBullet.height >= vectorBladeLine.y + getY()
						+ getHeight() / 2f)
				|| (rectBullet.x + rectBullet.width >= getX() + getWidth()
						&& rectBullet.x <= vectorBladeLine.x + getX()
								+ getWidth()
						&& rectBullet.y <= vectorBladeLine.y + getY()
								+ getHeight() / 2f && rectBullet.y
						+ rectBullet.height >= getY() + getHeight() / 2f);
	}
}
