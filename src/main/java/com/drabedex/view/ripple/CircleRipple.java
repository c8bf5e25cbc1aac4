/*
 * Draws a circular ripple. The constructor decodes an alpha-only mask bitmap and a shadow bitmap.
 * On each draw it paints the optional shadow, then fills the shape colour and the expanding ripple
 * circle into an offscreen layer, and cuts that layer with the mask before the layer is composited
 * back. The radius, centre, and the flat and shadow flags come from RippleShape. RippleShape's
 * animate grows the radius and calls isComplete here to decide when the circle covers the bounds.
 */
package com.drabedex.view.ripple;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import com.drabedex.view.ResourceIds.DrawableIds;

public final class CircleRipple extends RippleShape
{
	private final Bitmap maskBitmap;
	private final Bitmap shadowBitmap;
	protected Paint maskPaint;

	public CircleRipple(Context context)
	{
		super(context, -1);

		// Speeds are in dp per 16ms frame and are converted to pixels by RippleShape; this circle
		// releases faster than it expands.
		setExpandSpeed(2f);
		setReleaseSpeed(3f);

		BitmapFactory.Options options = new BitmapFactory.Options();
		// The mask only supplies coverage for the DST_OUT pass, so an alpha-only bitmap is enough.
		options.inPreferredConfig = Bitmap.Config.ALPHA_8;
		maskBitmap = BitmapFactory.decodeResource(
				   context.getResources(),
				   DrawableIds.ripple_circle_mask,
				   options);

		shadowBitmap = BitmapFactory.decodeResource(
				   context.getResources(),
				   DrawableIds.ripple_circle_shadow);

		maskPaint = new Paint();
		maskPaint.setFilterBitmap(true);
	}

	@Override
	protected final boolean isComplete()
	{
		int width = bounds.width();
		int height = bounds.height();
		// The ripple is complete once the circle's bounding square covers the whole bounds. For
		// example, in 100x80 bounds with centre (30,40) it needs radius 70, because 30+70 reaches
		// the width of 100, while 40+70 already passes 80.
		return centerX - radius <= 0 && centerX + radius >= width &&
				   centerY - radius <= 0 &&
				   centerY + radius >= height;
	}

	@Override
	public final void draw(Canvas canvas)
	{
		// The shadow is drawn before the layer is opened, so the mask pass below does not cut it.
		if (!flat && shadowEnabled)
		{
			canvas.drawBitmap(shadowBitmap, null, bounds, maskPaint);
		}
		int layer = canvas.saveLayer(0, 0, bounds.width(), bounds.height(), null, Canvas.ALL_SAVE_FLAG);

		if (!flat)
		{
			canvas.drawRect(0, 0, bounds.width(), bounds.height(), shapePaint);
		}
		else
		{
			// A flat circle shows its fill only while a ripple is growing; RippleShape.animate
			// fades that fill in.
			if (radius > 0)
			{
				canvas.drawRect(0, 0, bounds.width(), bounds.height(), shapePaint);
			}
		}
		// A centre of -1 means no ripple is running, which is the state reset and cancel leave
		// behind.
		if (centerX != -1 && centerY != -1)
		{
			canvas.drawCircle(centerX, centerY, radius, ripplePaint);
		}

		// Cut everything outside the circle mask
		maskPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
		canvas.drawBitmap(maskBitmap, null, bounds, maskPaint);
		// The xfermode is cleared so the next shadow draw, which uses the same paint, blends
		// normally.
		maskPaint.setXfermode(null);

		canvas.restoreToCount(layer);
	}

	@Override
	public final void setBounds(Rect bounds)
	{
		super.setBounds(bounds);
	}
}
