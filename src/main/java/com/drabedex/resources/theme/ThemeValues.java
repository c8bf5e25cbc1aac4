package com.drabedex.resources.theme;

/**
 * Exposes a text color and a divider color as int values.
 */
public interface ThemeValues
{
	public int getTextColor();
	public int getDividerColor();
}
