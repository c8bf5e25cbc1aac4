/*
 * Checked exception whose message reports the day of month that had no matching calendar day.
 */
package com.drabedex.preference.calendar;

public final class NoCurrentDayException extends Exception
{
	public NoCurrentDayException(int dayOfMonth)
	{
		super("There is no current calendar day: " + dayOfMonth);
	}
}
