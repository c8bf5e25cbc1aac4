/*
 * Supplies a primary and a secondary typeface plus an accent color value.
 */
package com.drabedex.resources.theme;

import android.graphics.Typeface;

public interface FontTheme
{
	public Typeface getPrimaryTypeface();
	public Typeface getSecondaryTypeface();
	public int      getAccentColor();

}
