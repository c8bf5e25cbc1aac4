/*
 * Formats clock times and dates as display strings.
 */
package com.drabedex.utils.time;

import android.content.Context;
import android.text.format.DateFormat;

import java.util.Date;

public final class TimeFormatter
{
	/**
	 * Hours stay unpadded and minutes get two digits, so 9 and 5 give 9:05. In 12-hour mode
	 * TwelveHour maps 13 to 1 and 0 to 12, then appends a space and the locale's AM or PM marker.
	 */
	public static String formatTime(int hour, int minute, Boolean is24hf) {

		String minuteString = (minute < 10) ? "0" + minute : Integer.toString(minute);
		if (is24hf) {
			return hour + ":" + minuteString;
		}
		else {

			TwelveHour twelveHour = TwelveHour.fromHour24(hour);
			String amPm = (twelveHour.isAm) ? " " + TwelveHour.getAmString() : " " + TwelveHour.getPmString();

			return twelveHour.hour + ":" + minuteString + amPm;
		}
	}

	/**
	 * A point in time in milliseconds as a date in the device's date format.
	 */
	public static String format(long millis, Context context) {
		return DateFormat.getDateFormat(context).format(new Date(millis));
	}
}
