package com.drabedex.theming;

import com.drabedex.resources.theme.FontTheme;

/**
 * Gives the current FontTheme, whose accent value LanguageListPreference uses for dividers.
 */
public interface ThemeProvider
{
	public  FontTheme getTheme();
}
