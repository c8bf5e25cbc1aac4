/*
 * Mutable record of one calendar cell: its day number, its timestamp, and the flags that the
 * selection code reads and writes.
 */
package com.drabedex.preference.calendar;

import android.content.Context;

import com.drabedex.utils.time.TimeFormatter;

public final class CalendarDay
{
	public int     dayOfMonth;
	public long    timeMillis;
	public boolean selected;
	public boolean handled;
	public boolean enabled;
	public boolean hasTime;

	/**
	 * Package-private constructor that marks the day enabled and leaves hasTime false.
	 */
	CalendarDay()
	{
		this.enabled = true;
	}

	/**
	 * Sets hasTime but leaves enabled at its default of false.
	 */
	public CalendarDay(int dayOfMonth, long timeMillis)
	{
		this.hasTime = true;
		this.dayOfMonth = dayOfMonth;
		this.timeMillis = timeMillis;
	}

	/**
	 * Returns the formatted date followed by the raw milliseconds, which DaySelector appends to
	 * its trace strings.
	 */
	public final String formatDate(Context context)
	{
		return TimeFormatter.format(timeMillis, context) + ": " + timeMillis;
	}
}
