package com.drabedex.utils.time;

import android.content.Context;

import com.drabedex.abs.ii.pro.R;

public final class TimeFormatter
{
	/**
	 * Minutes are zero-padded, hours are not. For example, 9 and 5 give "9:05" in 24-hour mode,
	 * and 0 and 5 give "12:05" plus the AM string. A null is24hf throws on unboxing.
	 */
	public static String formatTime(int hour, int minute, Boolean is24hf) {

		String minuteString = (minute < 10) ? "0" + minute : Integer.toString(minute);
		if (is24hf) {
			return hour + ":" + minuteString;
		}
		else {

			TwelveHour t = TwelveHour.fromHour24(hour);
			String amPm = (t.isAm) ? " " + TwelveHour.getAmString() : " " + TwelveHour.getPmString();

			return t.hour + ":" + minuteString + amPm;
		}
	}

	/**
	 * A duration in milliseconds as whole minutes and seconds, e.g. 90000 gives "1 min 30 s";
	 * a zero part is left out, and under a second gives "0 s".
	 */
	public static String format(long millis, Context context) {
		long minutes = millis / 60000, seconds = millis / 1000 % 60;
		String text = minutes > 0 ? minutes + " " + context.getString(R.string.timespan_minute) : "";
		if (seconds > 0 || minutes == 0)
			text += (minutes > 0 ? " " : "") + seconds + " " + context.getString(R.string.timespan_second);
		return text;
	}
}
