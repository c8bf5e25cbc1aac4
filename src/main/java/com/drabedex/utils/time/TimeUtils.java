/*
 * Static helpers that normalise and step dates through Calendar in the default time zone, and find
 * a weekday's column for a Sunday- or Monday-first grid.
 */
package com.drabedex.utils.time;

import java.util.Calendar;

/**
 * Day arithmetic for the month calendar.
 */
public final class TimeUtils
{
	/**
	 * Sets the time of day to 00:00:00.000 and returns the same calendar.
	 */
	public static Calendar clearTime(Calendar cal)
	{
		// HOUR_OF_DAY rather than HOUR, so afternoon times are cleared too. The argument itself is
		// changed.
		cal.set(Calendar.HOUR_OF_DAY, 0);
		cal.set(Calendar.MINUTE, 0);
		cal.set(Calendar.SECOND, 0);
		cal.set(Calendar.MILLISECOND, 0);
		return cal;
	}

	/**
	 * The same time of day on the next date, so a daylight-saving change keeps midnight at
	 * midnight.
	 */
	public static long nextDay(long millis)
	{
		Calendar cal = Calendar.getInstance();
		cal.setTimeInMillis(millis);
		// Adding to DAY_OF_MONTH rolls over months and years: 31 January becomes 1 February.
		cal.add(Calendar.DAY_OF_MONTH, 1);
		return cal.getTimeInMillis();
	}

	/**
	 * The column (0–6) of the date's weekday in a week that starts on Sunday or on Monday.
	 */
	public static int getFirstDayOffset(boolean sundayFirst, Calendar cal)
	{
		// Calendar numbers Sunday 1 to Saturday 7, so a Wednesday gives 4 - 1 = 3. For a
		// Monday-first week the column comes from WeekDays.
		return sundayFirst ? cal.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY : WeekDays.getDayOfWeekIndex(cal);
	}
}
