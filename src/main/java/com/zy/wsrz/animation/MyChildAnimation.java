/*
 * An Animation that also carries placement read by MyAnimation.draw: x and y are offsets from the
 * actor's position, width and height are the drawn size, and originX and originY are the pivot for
 * scale and rotation. Its overrides only delegate to Animation.
 */
package com.zy.wsrz.animation;

import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

/**
 * 自定义动画 自定义动画组成成分
 * 
 *
 */
public class MyChildAnimation extends Animation {
	public float x;
	public float y;
	public float width;
	public float height;
	public float originX;
	public float originY;

	public MyChildAnimation(float frameDuration,
			TextureRegion... keyFrames) {
		super(frameDuration, keyFrames);
	}
	
	@Override
	public TextureRegion getKeyFrame(float stateTime, boolean looping) {
		return super.getKeyFrame(stateTime, looping);
	}
	
	@Override
	public boolean isAnimationFinished(float stateTime) {
		return super.isAnimationFinished(stateTime);
	}
	
	@Override
	public void setPlayMode(int playMode) {
		super.setPlayMode(playMode);
	}
}
