/*
 * Turns Calendar values into display text using the default locale: the first letter capitalised,
 * weekday names and dates formatted by TimeFormatter.
 */
package com.drabedex.utils.time;

import android.content.Context;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * Day names and dates in the device's language and date format.
 */
public final class CalendarFormat
{
	public static String capitalize(String text)
	{
		// Null and empty text come back unchanged, so callers can pass either without a check.
		if (text == null || text.isEmpty()) return text;
		// Only the first character changes: "monday" becomes "Monday", and the rest keeps its
		// case.
		return text.substring(0, 1).toUpperCase(Locale.getDefault()) + text.substring(1);
	}

	/**
	 * The short name ("Mon") when shortName is true, else the full name ("Monday").
	 */
	public static String getDayName(boolean shortName, Calendar calendar)
	{
		return new SimpleDateFormat(shortName ? "EEE" : "EEEE", Locale.getDefault()).format(calendar.getTime());
	}

	public static String formatDate(Calendar calendar, Context context)
	{
		// Passes only the instant. Which date format is used is left to TimeFormatter.
		return TimeFormatter.format(calendar.getTimeInMillis(), context);
	}
}
