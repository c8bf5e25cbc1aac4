/*
 * A drawable that turns touches on its view into a ripple animation and click events. onTouch
 * feeds a gesture detector that is used for long presses, starts the animation on down, releases
 * or cancels it on up, and cancels it on cancel. A Handler then calls animate and invalidates
 * roughly every 16ms until the animation ends. Clicks are never performed inline: they are posted
 * to the view when a released ripple finishes, or right away when there are no bounds, and a long
 * press posts a LongPressRunnable. pressed records whether the current touch's click was already
 * issued or taken by a long click. The attached flag and the drawable callback together gate
 * touches, frames and posted clicks.
 */
package com.drabedex.view.ripple;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.GestureDetectorCompat;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AnimationUtils;
import com.drabedex.view.utils.ViewUtils;

public class TouchRippleDrawable extends Drawable implements View.OnTouchListener
{
	/**
	 * Holds the time of the previous frame and is reset whenever a new frame loop starts, so the
	 * first elapsed time is small.
	 */
	private long lastFrameTime;

	// Drives the animation, one frame every 16ms while it is in progress
	private Handler animationHandler = new Handler() {
		@Override
		public final void handleMessage(Message msg)
		{
			long currentFrameMs = AnimationUtils.currentAnimationTimeMillis();
			long elapsedFrameMs = currentFrameMs - lastFrameTime;
			lastFrameTime = currentFrameMs;
			int           nextFrame   = msg.arg1;
			boolean       hasNext     = animation.animate(elapsedFrameMs);
			invalidateSelf();
			// The loop stops when the animation ends or the drawable loses its callback or is
			// detached, so no frames run for a view that is gone. A cancelled touch removes it.
			if (hasNext && isActive())
			{
				Message next = obtainMessage(0);
				next.arg1 = nextFrame + 1;
				sendMessageDelayed(next, 16);
			}
		}
	};

	// Darkens each RGB channel by 30, clamped at 0
	static int darken(int color)
	{
		// For example, 0xFF0E94C4 becomes 0xFF0076A6, with red 14 clamped to 0. Color.rgb makes
		// the result fully opaque whatever the input alpha was.
		int r = (color >> 16) & 0xFF;
		int g = (color >> 8) & 0xFF;
		int b = (color >> 0) & 0xFF;
		r = r - 30 < 0 ? 0 : r - 30;
		g = g - 30 < 0 ? 0 : g - 30;
		b = b - 30 < 0 ? 0 : b - 30;
		return Color.rgb(r, g, b);
	}

	protected final Context context;
	protected final View    view;
	RippleAnimation animation;
	private GestureDetectorCompat gestureDetector;
	private Rect                  bounds;
	/**
	 * Records whether the click for the current touch was already posted or taken by a long click;
	 * it is cleared on each ACTION_DOWN.
	 */
	boolean pressed = false;
	/**
	 * Set by the host view on window attach and detach; it starts as true for hosts that never set
	 * it.
	 */
	boolean attached = true;


	public TouchRippleDrawable(View view, boolean setAsTouchListener)
	{
		context = view.getContext();
		this.view = view;

		if (setAsTouchListener)
		{
			view.setOnTouchListener(this);
			view.setClickable(false);
		}

		// The detector is used only to detect long presses; its other callbacks return false.
		gestureDetector = new GestureDetectorCompat(context, new GestureHandler());
	}

	// ===================================================================================================
	// >>> GETTERS/SETTERS
	// ===================================================================================================

	final boolean isActive()
	{
		// Gates touch handling, frame scheduling and posted clicks.
		return getCallback() != null && attached;
	}

	public final Context getContext()
	{
		return context;
	}

	public final View getView()
	{
		return view;
	}

	// ===================================================================================================
	// >>> DRAWABLE
	// ===================================================================================================
	@Override
	public void draw(Canvas canvas)
	{
		if (animation != null && hasBounds())
		{
			animation.draw(canvas);
		}
	}

	final void onReleaseFinished()
	{
		invalidateSelf();
		// Prevents a second click for the same touch, including a touch whose long press was
		// already consumed.
		if (!pressed)
		{
			pressed = true;
			scheduleClick();
		}
	}

	@Override
	public int getIntrinsicWidth()
	{
		// Reports a 36dp square as the intrinsic size.
		return ViewUtils.dpToPx(36, context);
	}

	@Override
	public int getIntrinsicHeight()
	{
		return ViewUtils.dpToPx(36, context);
	}

	@Override
	public void setAlpha(int alpha)
	{
	}

	@Override
	public void setColorFilter(ColorFilter cf)
	{
	}

	@Override
	public int getOpacity()
	{
		return PixelFormat.UNKNOWN;
	}


	private final class GestureHandler implements GestureDetector.OnGestureListener
	{
		@Override
		public final boolean onDown(MotionEvent e)
		{
			return false;
		}

		@Override
		public final void onShowPress(MotionEvent e)
		{
		}

		@Override
		public final boolean onSingleTapUp(MotionEvent e)
		{
			return false;
		}

		@Override
		public final boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY)
		{
			return false;
		}

		@Override
		public final void onLongPress(MotionEvent e)
		{
			// Posted, so the long click runs after the current touch event has been handled.
			view.post(new LongPressRunnable(TouchRippleDrawable.this));
		}

		@Override
		public final boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY)
		{
			return false;
		}
	}

	@Override
	public boolean onTouch(View v, MotionEvent event)
	{
		if (!isActive())
		{
			return false;
		}
		if (!view.isEnabled())
		{
			return false;
		}

		if (!view.isClickable())
		{
			return false;
		}
		// Every event goes through the detector first so it can time long presses.
		boolean handled = gestureDetector.onTouchEvent(event);
		int     action  = event.getAction();
		switch (action)
		{
			case MotionEvent.ACTION_CANCEL:
				animation.cancel();
				animationHandler.removeMessages(0);
				break;

			case MotionEvent.ACTION_UP:
				// A finger lifted inside the bounds lets the ripple finish and click. Outside the
				// bounds, the ripple and its frame loop stop with no click.
				if (hasBounds() && getBounds().contains((int) event.getX(), (int) event.getY()))
				{
					animation.release();
				}
				else
				{
					animation.cancel();
					animationHandler.removeMessages(0);
				}
				return true;

			case MotionEvent.ACTION_DOWN:
				// A new touch opens the click guard again.
				pressed = false;
				if (hasBounds())
				{
					if (!view.isEnabled())
					{
						return true;
					}
					animation.startAt(event.getX(), event.getY());
					// If a frame loop is already pending, it belongs to a released ripple that has
					// not finished (a cancel stops its loop). No second loop is started, and that
					// ripple's click, which startAt dropped, is posted right away.
					if (animationHandler.hasMessages(0))
					{
						scheduleClick();
					}
					else
					{
						// Starts a fresh frame loop. lastFrameTime is set now so the first frame
						// sees only the message delay, which the shape counts as one frame.
						lastFrameTime = AnimationUtils.currentAnimationTimeMillis();
						Message msg = animationHandler.obtainMessage(0);
						msg.arg1 = 0;
						animationHandler.sendMessage(msg);
					}
				}
				else
				{
					// Without bounds no ripple can run, so the click is posted straight away on
					// touch down.
					scheduleClick();
				}
				return true;
		}
		// Other actions, such as moves, return whatever the gesture detector reported.
		return handled;
	}

	private void scheduleClick()
	{
		view.post(new Runnable() {
			@Override
			public final void run()
			{
				// Checked again when the runnable runs, since the view may have been detached in
				// the meantime.
				if (isActive())
				{
					view.performClick();
				}
			}
		});
	}

	@Override
	protected void onBoundsChange(Rect bounds)
	{
		super.onBoundsChange(bounds);
		// animation must already be set before bounds arrive; the shape keeps these bounds for its
		// completion test and layout.
		animation.setBounds(bounds);
		this.bounds = bounds;
	}

	private boolean hasBounds()
	{
		return bounds != null;
	}

	@Override
	public boolean isStateful()
	{
		return true;
	}
}
