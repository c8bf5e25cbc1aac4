/*
 * Holds the shared state and timing for ripple shapes: a centre, a radius that grows each frame,
 * paints for the shape fill and the ripple circle, and the flat and shadow flags that subclass
 * draw methods read. startAt places the centre and marks the ripple as in progress. animate
 * advances the radius and reports whether more frames are needed, and release switches to the
 * release speed. Once a released circle covers the bounds, reset clears the state and notifies the
 * owning TouchRippleDrawable, which posts the click; cancel clears the state without that notice.
 * attach must run before drawing, because it loads the shadow nine-patch and its padding.
 */
package com.drabedex.view.ripple;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.NinePatchDrawable;
import com.drabedex.view.utils.ViewUtils;

public abstract class RippleShape implements RippleAnimation
{
	public final void setExpandSpeed(float expandSpeed)
	{
		// Speeds are given in dp per 16ms frame and stored in pixels.
		this.expandSpeed = ViewUtils.dpToPx(expandSpeed, context);
	}

	public final void setReleaseSpeed(float releaseSpeed)
	{
		this.releaseSpeed = ViewUtils.dpToPx(releaseSpeed, context);
	}

	public final void setPositionFromTouch(boolean b)
	{
		positionFromTouch = b;
	}

	public final void setFlat(boolean b)
	{
		flat = b;
	}

	public final void setShapeColor(int color)
	{
		shapePaint.setColor(color);
	}

	public final void setEffectColor(int color)
	{
		ripplePaint.setColor(color);
		// Marks the colour as chosen, so attach does not replace it with the darkened shape
		// colour.
		hasCustomColor = true;
	}

	public final void setShadowEnabled(boolean enabled)
	{
		shadowEnabled = enabled;
	}

	protected int               shapeResId;
	protected boolean           hasCustomColor;
	protected float             radius         = 0;
	protected NinePatchDrawable background;
	/**
	 * A centre of -1 means no ripple is running. startAt sets a real centre, and reset and cancel
	 * restore -1.
	 */
	protected float             centerX        = -1;
	protected float             centerY        = -1;
	protected boolean           flat           = false;
	protected float             expandSpeed    = 10;
	protected float             releaseSpeed   = 10;
	protected boolean           shadowEnabled  = true;
	protected Paint             shapePaint;
	protected Paint             ripplePaint;
	protected boolean           positionFromTouch = true;
	protected Context               context;
	protected Rect                  padding;
	protected TouchRippleDrawable owner;
	protected Rect     bounds;
	protected boolean  released;
	/**
	 * True while the ripple is still growing, and false once isComplete has held on a frame.
	 */
	private boolean finished = false;

	public RippleShape(Context context, int shapeResId)
	{
		this.context = context;
		this.shapeResId = shapeResId;

		shapePaint = new Paint();
		shapePaint.setAntiAlias(true);
		shapePaint.setColor(0xFF0E94C4);

		ripplePaint = new Paint();
		ripplePaint.setAntiAlias(true);
	}

	@Override
	public void attach(TouchRippleDrawable touchRipple)
	{
		owner = touchRipple;
		padding = new Rect();
		// -1 means there is no shadow drawable, and padding then stays empty.
		if (shapeResId != -1)
		{
			background = (NinePatchDrawable) owner
					   .getContext()
					   .getResources()
					   .getDrawable(shapeResId);
			background.setFilterBitmap(true);
			background.getPadding(padding);
		}

		if (!hasCustomColor)
		{
			// For example, the default shape colour 0xFF0E94C4 gives a ripple colour of
			// 0xFF0076A6.
			ripplePaint.setColor(TouchRippleDrawable.darken(shapePaint.getColor()));
		}
	}

	/**
	 *
	 * @param elapsedTimeMS
	 *            Time elapsed since the last frame; frames are scheduled
	 *            every 16ms
	 * @return True if animation is in progress, false if it finished
	 */

	@Override
	public final boolean animate(long elapsedTimeMS)
	{
		// Flat shapes fade their fill in by 50 alpha per frame once the radius grows: 50, 100,
		// 150, 200, 250, then 255 on the sixth growing frame.
		if (flat)
		{
			if (radius == 0)
			{
				shapePaint.setAlpha(0);
			}
			else
			{
				if (shapePaint.getAlpha() < 255)
				{
					shapePaint.setAlpha(Math.min(255, shapePaint.getAlpha() + 50));
				}
			}
		}

		// Counts elapsed 16ms frames, clamped to the range 1 to 2, so 8ms counts as 1, 24ms as 1.5
		// and 100ms as 2. At 6px per frame, a 24ms gap grows the radius by 9px.
		float frames = Math.max(Math.min(elapsedTimeMS / 16.0F, 2.0F), 1.0F);
		radius += released ? frames * releaseSpeed : frames * expandSpeed;

		if (isComplete())
		{
			shapePaint.setAlpha(255);
			finished = false;
		}
		else
		{
			finished = true;
		}

		// A released ripple that has covered the bounds ends here. An unreleased one stops
		// animating at full size and resets when release is called.
		if (!finished && released)
		{
			reset();
		}
		return finished;
	}

	protected boolean isComplete()
	{
		// Uses the distance to the farthest edge on each axis plus 10px. In 200x100 bounds with
		// centre (50,20), maxX is 160 and maxY is 90, so the ripple completes at radius 160.
		float maxX = Math.max(centerX, bounds.width() - centerX) + 10;
		float maxY = Math.max(centerY, bounds.height() - centerY) + 10;
		return radius >= maxX && radius >= maxY;
	}

	@Override
	public final void release()
	{
		released = true;
		// If the circle already covers the bounds, nothing will call animate again, so reset runs
		// now. Otherwise animate resets once the circle completes at release speed.
		if (!finished)
		{
			reset();
		}
	}

	private void reset()
	{
		shapePaint.setAlpha(255);
		radius = 0;
		centerX = -1;
		centerY = -1;
		// Unlike cancel, this notifies the owner, which may post the click.
		owner.onReleaseFinished();
	}

	@Override
	public final void cancel()
	{
		shapePaint.setAlpha(255);
		radius = 0;
		centerX = -1;
		centerY = -1;
		owner.invalidateSelf();
	}

	@Override
	public final void startAt(float x, float y)
	{
		// Marks the ripple as in progress, so a release that comes before the circle covers the
		// bounds waits for animate.
		finished = true;
		released = false;
		radius = 0;
		if (positionFromTouch)
		{
			centerX = x;
			centerY = y;
		}
		else
		{
			// Bounds must already be set; TouchRippleDrawable only starts a ripple when it has
			// them.
			centerX = bounds.centerX();
			centerY = bounds.centerY();
		}
	}

	@Override
	public void setBounds(Rect bounds)
	{
		this.bounds = bounds;
	}
}
