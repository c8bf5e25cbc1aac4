/*
 * A concrete ripple drawable that picks a RippleShape from styled attributes and installs it as
 * the animation that TouchRippleDrawable drives. The constructor optionally applies a style
 * resource. applyAttributes may be called more than once, and RippleButton calls it twice. Each
 * call can replace the shape, applies the colour, flat, shadow and touch-position settings to it,
 * and attaches it again.
 */
package com.drabedex.view.ripple;

import android.content.res.TypedArray;
import android.view.View;
import com.drabedex.view.ResourceIds.StyleableIds;

public final class RippleDrawable extends TouchRippleDrawable
{
	private RippleShape shape;

	public RippleDrawable(View view, int rippleStyle)
	{
		this(view, rippleStyle, true);
	}

	public RippleDrawable(View view, int rippleStyle, boolean setAsTouchListener)
	{
		super(view, setAsTouchListener);

		// -1 means no style. The animation then stays unset until applyAttributes runs, and it
		// must be set before the drawable receives bounds.
		if (rippleStyle != -1)
		{
			applyAttributes(context.obtainStyledAttributes(
					   rippleStyle,
					   StyleableIds.RippleEffect));
		}
	}

	// rippleShape: 0 = rectangle, 1 = rounded rectangle, 2 = oval
	final void applyAttributes(TypedArray a)
	{
		// The value is -1 when the attribute is absent, in which case a shape from an earlier call
		// is kept rather than replaced.
		int shapeType = a.getInt(StyleableIds.RippleEffect_rippleShape, -1);
		if (shapeType != -1)
		{
			if (shapeType == 1)
			{
				shape = new RectRipple(context);
				((RectRipple) shape).rounded = true;
			}
			else if (shapeType == 2)
			{
				shape = new CircleRipple(context);
			}
			else if (shapeType == 0)
			{
				shape = new RectRipple(context);
			}
			else
			{
				shape = null;
			}
		}
		// With no shape from this call or an earlier one (attribute missing or unknown), a plain
		// rectangle is used.
		if (shape == null)
		{
			shape = new RectRipple(context);
		}

		int count = a.getIndexCount();
		// getIndexCount covers only the attributes present in this array, so absent ones keep the
		// shape's defaults or the values set by an earlier call on the same shape.
		for (int i = 0; i < count; i++)
		{
			int attr = a.getIndex(i);
			if (attr == StyleableIds.RippleEffect_rippleEffectColor)
			{
				shape.setEffectColor(a.getColor(attr, 0));
			}
			else if (attr == StyleableIds.RippleEffect_rippleShapeColor)
			{
				shape.setShapeColor(a.getColor(attr, 0));
			}
			else if (attr == StyleableIds.RippleEffect_rippleFlat)
			{
				shape.setFlat(a.getBoolean(attr, false));
			}
			else if (attr == StyleableIds.RippleEffect_rippleShapeShadow)
			{
				shape.setShadowEnabled(a.getBoolean(attr, false));
			}
			else if (attr == StyleableIds.RippleEffect_rippleAnimPositionFromTouch)
			{
				shape.setPositionFromTouch(a.getBoolean(attr, true));
			}
		}

		// attach runs after the colours are applied because it derives the ripple colour from the
		// shape colour unless an effect colour was given.
		animation = shape;
		animation.attach(this);
		// The array is recycled here, so callers must not use it afterwards.
		a.recycle();
	}
}
