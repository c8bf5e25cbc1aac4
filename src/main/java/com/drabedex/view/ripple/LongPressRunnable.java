package com.drabedex.view.ripple;

final class LongPressRunnable implements Runnable
{
	final TouchRippleDrawable ripple;

	LongPressRunnable(TouchRippleDrawable ripple)
	{
		this.ripple = ripple;
	}

	@Override
	public final void run()
	{
		if (ripple.isActive())
		{
			// pressed takes the long-click result, so a consumed long press suppresses the click
			// that onReleaseFinished would post.
			ripple.pressed = ripple.view.performLongClick();
		}
	}
}
