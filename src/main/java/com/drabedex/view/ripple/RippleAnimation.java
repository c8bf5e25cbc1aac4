package com.drabedex.view.ripple;

import android.graphics.Canvas;
import android.graphics.Rect;

/**
 * Call order: attach, then setBounds, then startAt, then animate once per frame, ending with
 * release or cancel.
 */
public interface RippleAnimation
{
	void startAt(float x, float y);

	/**
	 *
	 * @param canvas
	 *            Canvas where to draw
	 */
	void draw(Canvas canvas);

	void setBounds(Rect bounds);

	/**
	 * @param elapsedFrameMs
	 *            Time elapsed from last frame.
	 * @return True if animation is in progress, false if path is complete.
	 */
	boolean animate(long elapsedFrameMs);

	void release();

	/**
	 * Call to cancel current animation
	 */
	void cancel();

	/**
	 * Must run before the other calls, because implementations keep the owner passed here.
	 */
	void attach(TouchRippleDrawable ripple);
}
