/*
 * Lets a theme supply the month calendar's colours for each kind of day or text, as ids that a
 * caller must still resolve to colours.
 */
package com.drabedex.resources.theme;

/**
 * Colours of the month calendar. Each getter returns a colour resource id.
 */
public interface CalendarTheme
{
	public int getTodayColor();
	public int getSelectedColor();
	public int getOtherMonthColor();
	public int getWeekdayColor();
	public int getMinSelectedColor();
	public int getMaxSelectedColor();
	public int getNormalTextColor();
}
