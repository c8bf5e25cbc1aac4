/*
 * Static styling helper: sets a light or dark button background, and for text views also sets a
 * black or white text colour and the Roboto Regular typeface.
 */
package com.drabedex.view.style;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.drabedex.utils.system.android.TypefaceUtils;
import com.drabedex.utils.system.android.fonts.RobotoRegular;
import com.drabedex.view.R;

/**
 * Gives a button the app's look: the button background for a light or a dark screen, a text
 * colour readable on it and the regular typeface.
 */
public final class ButtonStyler
{
	public static void apply(View view, boolean dark, Context context)
	{
		// Both arguments are drawable resource ids from the view library's R.
		view.setBackgroundResource(dark ? R.drawable.button_background_dark : R.drawable.button_background);
		// Any TextView, Buttons included, gets colour and typeface. Other views get only the
		// background.
		if (view instanceof TextView)
		{
			((TextView) view).setTextColor(dark ? Color.WHITE : Color.BLACK);
			TypefaceUtils.setTypefaceSafe((TextView) view, RobotoRegular.getTypeface(context));
		}
	}
}
