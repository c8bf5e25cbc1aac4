/*
 * A LinearLayout that inflates a duration-entry layout with wheels for hours (0–23), minutes and
 * seconds (0–59), and a milliseconds picker fed by an array adapter of 0, 250, 500 and 750.
 * Setters store a value in a field and select it on the matching wheel, while getters read the
 * wheel. The fields therefore hold the last value set rather than the user's current choice.
 * setMaxMinutes(0) hides the minutes row. setSeconds then raises the seconds minimum to 1 if the
 * hour wheel is hidden too. setTexts fills the unit and limit labels from a caller-supplied
 * TimerTexts.
 */
package com.drabedex.preference.time;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.drabedex.preference.PreferenceResources;
import com.drabedex.ui.picker.keyboard.KeyboardView;
import com.drabedex.ui.picker.number.CustomNumberPicker;
import com.drabedex.ui.picker.number.NumberArrayAdapter;
import com.drabedex.ui.picker.number.NumberPicker;

public class Timer extends LinearLayout
{
	private NumberPicker hourPicker;
	private NumberPicker minutesPicker;
	private NumberPicker secondsPicker;
	private CustomNumberPicker millisPicker;
	private KeyboardView keyboard;

	/**
	 * Last values passed in; not kept in step with the wheels when the user scrolls.
	 */
	int hour;
	int minutes;
	int seconds;
	int millis;

	/**
	 * Used when inflated from XML; attrs is ignored and the timer starts at 0 h 5 min 0 s 0 ms.
	 */
	public Timer(Context context, AttributeSet attrs) {
		this(context, 0, 5, 0, 0);
	}

	public Timer(Context context, int hour, int minutes, int seconds, int millis) {
		super(context, (AttributeSet) null);

		this.hour = hour;
		this.minutes = minutes;
		this.seconds = seconds;
		this.millis = millis;

		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// With attachToRoot true the inflated views become children of this timer and the returned
		// layout is this view.
		LinearLayout layout = (LinearLayout) inflater.inflate(
				PreferenceResources.Layouts.preference_control_timer, this, true);

		hourPicker = (NumberPicker) layout.findViewById(PreferenceResources.Ids.timer_npHour);
		minutesPicker = (NumberPicker) layout.findViewById(PreferenceResources.Ids.timer_npMinutes);
		secondsPicker = (NumberPicker) layout.findViewById(PreferenceResources.Ids.timer_npSeconds);
		millisPicker = (CustomNumberPicker) layout.findViewById(PreferenceResources.Ids.timer_npMillis);
		keyboard = (KeyboardView) layout.findViewById(PreferenceResources.Ids.timer_keyboard);

		hourPicker.setMin(0);
		hourPicker.setMax(23);
		hourPicker.setSelectedValue(hour);

		minutesPicker.setMin(0);
		minutesPicker.setMax(59);
		minutesPicker.setSelectedValue(minutes);

		secondsPicker.setMin(0);
		secondsPicker.setMax(59);
		secondsPicker.setSelectedValue(seconds);

		// Milliseconds are chosen from the adapter's four fixed values rather than a min/max
		// range.
		millisPicker.setAdapter(new NumberArrayAdapter(new Integer[] { 0, 250, 500, 750 }));
		millisPicker.setSelectedValue(millis);
	}

	public void setHour(int hour) {
		this.hour = hour;
		hourPicker.setSelectedValue(this.hour);
	}

	public void setMinutes(int minutes) {
		this.minutes = minutes;
		minutesPicker.setSelectedValue(this.minutes);
	}

	public int getMinutes() {
		return minutesPicker.getValue().intValue();
	}

	/**
	 * The long is narrowed with a plain int cast; values in the adapter's 0–750 range pass through
	 * unchanged.
	 */
	public void setMillis(long millis) {
		this.millis = (int) millis;
		millisPicker.setSelectedValue(this.millis);
	}

	public int getMillis() {
		return millisPicker.getValue().intValue();
	}

	public void setSeconds(int seconds) {
		// The 1-second minimum applies only when both the hour and minute wheels are hidden, so
		// the shown seconds cannot reach zero; this method never lowers the minimum back to 0.
		if (hourPicker.getVisibility() == View.GONE && minutesPicker.getVisibility() == View.GONE)
			secondsPicker.setMin(1);

		// Seconds above the adapter's maxValue are clamped down to it before selection.
		if (seconds > secondsPicker.getAdapter().maxValue)
			seconds = secondsPicker.getAdapter().maxValue;

		// With an adapter maxValue of 30, setSeconds(45) stores and selects 30.
		this.seconds = seconds;
		secondsPicker.setSelectedValue(this.seconds);
	}

	public int getSeconds() {
		return secondsPicker.getValue().intValue();
	}

	/**
	 * A max of 0 hides both the minutes label group and its wheel instead of setting a zero range;
	 * any other value becomes the wheel's upper bound.
	 */
	public void setMaxMinutes(int max) {
		if (max == 0) {
			findViewById(PreferenceResources.Ids.timer_layMinutes).setVisibility(GONE);
			minutesPicker.setVisibility(GONE);
		}
		else
			minutesPicker.setMax(max);
	}

	public void setMaxSeconds(int max) {
		secondsPicker.setMax(max);
	}

	/**
	 * Supplies the strings setTexts places in the six text views: four unit captions plus the max
	 * and min allowed-value notes.
	 */
	public interface TimerTexts
	{
		String getHoursText();

		String getMinutesText();

		String getSecondsText();

		String getMillisText();

		String getMaxAllowedText();

		String getMinAllowedText();
	}

	/**
	 * Each getter is called once, in the order hours, minutes, seconds, millis, max, min; a null
	 * texts throws NullPointerException.
	 */
	public void setTexts(TimerTexts texts) {
		((TextView) findViewById(PreferenceResources.Ids.timer_txtHours)).setText(texts.getHoursText());
		((TextView) findViewById(PreferenceResources.Ids.timer_txtMinutes)).setText(texts.getMinutesText());
		((TextView) findViewById(PreferenceResources.Ids.timer_txtSeconds)).setText(texts.getSecondsText());
		((TextView) findViewById(PreferenceResources.Ids.timer_txtMillis)).setText(texts.getMillisText());

		((TextView) findViewById(PreferenceResources.Ids.timer_txtMaxAllowedValue)).setText(texts.getMaxAllowedText());
		((TextView) findViewById(PreferenceResources.Ids.timer_txtMinAllowedValue)).setText(texts.getMinAllowedText());
	}
}
