/*
 * Draws a rectangular ripple, optionally with 2dp rounded corners. It paints a nine-patch shadow,
 * fills the shape rectangle, and clips the expanding ripple circle to that rectangle. setBounds
 * computes the rectangle, inset by the shadow's padding when shadows are on, and draw uses it on
 * each frame. Both rely on the background and padding that RippleShape.attach loads, so attach
 * must run first. RippleDrawable sets the rounded field directly for the rounded style.
 */
package com.drabedex.view.ripple;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Region;
import android.os.Build;
import android.view.View;
import com.drabedex.view.ResourceIds.DrawableIds;
import com.drabedex.view.utils.ViewUtils;

public final class RectRipple extends RippleShape
{
	private int cornerRadius;
	boolean rounded;
	private RectF rect;

	public RectRipple(Context context)
	{
		// The shadow is a nine-patch that attach loads together with its padding.
		super(context, DrawableIds.ripple_shadow_rectangle);
		cornerRadius = ViewUtils.dpToPx(2, context);
		setExpandSpeed(3f);
		setReleaseSpeed(8f);
	}

	@Override
	public final void draw(Canvas canvas)
	{
		if (!flat)
		{
			if (shadowEnabled)
			{
				background.draw(canvas);
			}
			if (rounded)
			{
				canvas.drawRoundRect(rect, cornerRadius, cornerRadius, shapePaint);
			}
			else
			{
				canvas.drawRect(rect, shapePaint);
			}
		}
		else
		{
			// A flat shape shows its fill only while a ripple is running.
			if (radius > 0)
			{
				if (rounded)
				{
					canvas.drawRoundRect(rect, cornerRadius, cornerRadius, shapePaint);
				}
				else
				{
					canvas.drawRect(rect, shapePaint);
				}
			}
		}

		if (centerX != -1 && centerY != -1)
		{
			// The circle is clipped to the shape rectangle so it never spills into the shadow
			// padding; restore drops the clip again.
			canvas.save();
			if (rounded)
			{
				Path path = new Path();
				path.addRoundRect(rect, cornerRadius, cornerRadius, Path.Direction.CW);
				canvas.clipPath(path, Region.Op.INTERSECT);
			}
			else
			{
				canvas.clipRect(rect);
			}
			canvas.drawCircle(centerX, centerY, radius, ripplePaint);
			canvas.restore();
		}
	}

	@Override
	public final void attach(TouchRippleDrawable touchRipple)
	{
		super.attach(touchRipple);
		View view = touchRipple.getView();
		// Switches the host view to a software layer; setLayerType exists only from Honeycomb on.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB)
		{
			view.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
		}
	}

	@Override
	public final void setBounds(Rect bounds)
	{
		super.setBounds(bounds);
		background.setBounds(bounds);
		// With shadows on, the shape is inset by the nine-patch padding: 100x40 bounds with 4px of
		// padding on every side give the rect (4,4,96,36).
		if (shadowEnabled)
		{
			rect = new RectF(padding.left, padding.top, bounds.width() - padding.right, bounds.height() -
					   padding.bottom);
		}
		else
		{
			rect = new RectF(0, 0, bounds.width(), bounds.height());
		}
	}
}
