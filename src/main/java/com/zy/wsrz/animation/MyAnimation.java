/*
 * A composite animation: each draw renders every child animation at the same keyTime. Each child
 * uses its own offset, size and origin relative to the actor, plus the actor's scale and rotation.
 * An empty list draws nothing.
 */
package com.zy.wsrz.animation;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.utils.Array;

import java.util.Iterator;

/**
 * 自定义动画 组合成的动画
 * 
 *
 */
public class MyAnimation {
	protected Array<MyChildAnimation> animations;
	protected Iterator<MyChildAnimation> it;
	
	public MyAnimation() {
		animations = new Array<MyChildAnimation>();
	}
	
	public void draw(SpriteBatch batch, float keyTime, Actor actor) {
		// The iterator is taken afresh on every draw, so children are always drawn in list order.
		it = animations.iterator();
		while (it.hasNext()) {
			MyChildAnimation myChildAnimation = it.next();
			// Children that use the same keyTime but different frame durations or play modes can
			// show different frames.
			TextureRegion textureRegion = myChildAnimation.getKeyFrame(keyTime);
			batch.draw(textureRegion,
					actor.getX() + myChildAnimation.x,
		            actor.getY() + myChildAnimation.y,
		            myChildAnimation.originX,
		            myChildAnimation.originY,
		            myChildAnimation.width,
		            myChildAnimation.height,
		            actor.getScaleX(),
		            actor.getScaleY(),
		            actor.getRotation()
			);
		}
	}
}
