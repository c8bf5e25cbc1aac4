/*
 * A Button whose background is a RippleDrawable configured from XML, optionally with an icon drawn
 * on top. It feeds every touch event to the ripple itself instead of letting the drawable register
 * as the touch listener. Any listener passed to setOnTouchListener is kept and called afterwards.
 * The button also toggles the ripple's attached flag with window attachment, so ripple frames and
 * posted clicks stop once the button is detached.
 */
package com.drabedex.view.ripple;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.Button;
import com.drabedex.view.ResourceIds.StyleableIds;

public class RippleButton extends Button
{
	public RippleDrawable getRippleDrawable()
	{
		return ripple;
	}

	private RippleDrawable  ripple;
	private OnTouchListener touchListener;
	private Drawable        icon;

	public RippleButton(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		// In the layout editor no ripple is built and the field stays null, which is why the
		// attach and detach overrides check edit mode.
		if (isInEditMode())
		{
			return;
		}

		// There is no style yet, and false keeps the drawable from installing itself as the touch
		// listener; onTouchEvent forwards events to it instead.
		ripple = new RippleDrawable(this, -1, false);

		TypedArray a = context.obtainStyledAttributes(attrs, StyleableIds.RippleButton);
		int style = a.getResourceId(StyleableIds.RippleButton_rippleStyle, -1);
		// Style attributes are applied first and inline ones second, so inline values win. Each
		// call may replace the shape if it names one.
		if (style != -1)
		{
			ripple.applyAttributes(context.obtainStyledAttributes(style, StyleableIds.RippleEffect));
		}
		ripple.applyAttributes(context.obtainStyledAttributes(attrs, StyleableIds.RippleEffect));

		icon = a.getDrawable(StyleableIds.RippleButton_rippleButtonIcon);
		a.recycle();
		// The icon is the upper layer of the background, so it is drawn over the ripple.
		if (icon != null)
		{
			LayerDrawable background = new LayerDrawable(new Drawable[] {
					   ripple,
					   icon });
			setBackgroundDrawable(background);
		}
		else
		{
			setBackgroundDrawable(ripple);
		}
	}

	@Override
	public void setOnTouchListener(OnTouchListener l)
	{
		// The listener is not passed to super, so it is called only from onTouchEvent after the
		// ripple, and its return value is ignored.
		touchListener = l;
	}

	@Override
	protected void onDetachedFromWindow()
	{
		if (!isInEditMode())
		{
			// The ripple's isActive reads this flag, so a detached button gets no further frames,
			// touch handling or posted clicks.
			ripple.attached = false;
		}
		super.onDetachedFromWindow();
	}

	@Override
	protected void onAttachedToWindow()
	{
		if (!isInEditMode())
		{
			ripple.attached = true;
		}

		super.onAttachedToWindow();
	}

	@Override
	public boolean onTouchEvent(MotionEvent event)
	{
		if (getContext() == null)
		{
			return false;
		}
		ripple.onTouch(this, event);
		if (touchListener != null)
		{
			touchListener.onTouch(this, event);
		}

		// The event is always consumed, so the button keeps receiving the rest of the gesture.
		return true;
	}
}
