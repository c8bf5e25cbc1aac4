/*
 * A LinearLayout that inflates a time-picker layout and drives an hour wheel, a minute wheel, an
 * AM/PM button and a set-now button. In 24-hour mode the hour wheel spans 0–23 and the AM/PM
 * button is hidden; in 12-hour mode it spans 1–12 and the isPm flag holds the half of the day.
 * setHour, setMinutes and set24TimeMode push values into the wheels. The set-now button reuses
 * setHour and setMinutes. The XML constructor starts from the current time and the system 24-hour
 * setting.
 */
package com.drabedex.preference.time;

import android.content.Context;
import android.text.format.DateFormat;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import com.drabedex.preference.PreferenceResources;
import com.drabedex.theming.ThemeProvider;
import com.drabedex.ui.picker.keyboard.KeyboardView;
import com.drabedex.ui.picker.number.NumberPicker;
import com.drabedex.utils.time.TwelveHour;
import com.drabedex.view.style.ButtonStyler;

import java.util.Calendar;

public class TimePicker extends LinearLayout
{
	private NumberPicker hourPicker;
	private NumberPicker minutePicker;
	private Button amPmButton;
	private Button setNowButton;
	private KeyboardView keyboard;

	private String amLabel;
	private String pmLabel;

	private boolean isPm;
	private boolean is24Hour;

	private View.OnClickListener amPmListener;

	/**
	 * Reads the current hour and minute and routes them through setHour and setMinutes, so 12-hour
	 * conversion and the AM/PM label follow the current mode; invalidate makes both wheels redraw.
	 */
	private View.OnClickListener setNowListener = new View.OnClickListener() {
		public void onClick(View v) {
			Calendar now = Calendar.getInstance();
			setHour(now.get(Calendar.HOUR_OF_DAY));
			setMinutes(now.get(Calendar.MINUTE));
			hourPicker.invalidate();
			minutePicker.invalidate();
		}
	};

	/**
	 * Sets the label, then flips isPm, then forwards the click to the listener set through
	 * setOnAmPmChangedListener, skipping it when none is set.
	 */
	private View.OnClickListener amPmToggleListener = new View.OnClickListener() {
		public void onClick(View v) {
			if (isPm)
				amPmButton.setText(pmLabel);
			else
				amPmButton.setText(amLabel);

			isPm = !isPm;
			if (amPmListener != null)
				amPmListener.onClick(v);
		}
	};

	/**
	 * Only one listener is held; a later call replaces the earlier one, and null removes it.
	 */
	public void setOnAmPmChangedListener(View.OnClickListener listener) {
		amPmListener = listener;
	}

	/**
	 * Used when inflated from XML; attrs is neither read nor passed to the superclass.
	 */
	public TimePicker(Context context, AttributeSet attrs) {
		this(context, Calendar.getInstance().get(Calendar.HOUR_OF_DAY), Calendar.getInstance().get(
				Calendar.MINUTE), DateFormat.is24HourFormat(context));
	}

	/**
	 * Last values given to the constructor or setters; nothing in this class updates them when the
	 * wheels are scrolled, so read the wheels for the shown time.
	 */
	int hour;
	int minutes;

	public TimePicker(Context context, int hour, int minutes, boolean is24hour) {
		super(context, (AttributeSet) null);

		this.hour = hour;
		this.minutes = minutes;

		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// With attachToRoot true the layout's views become children of this picker and inflate
		// returns this view itself.
		ViewGroup layout = (ViewGroup) inflater.inflate(
				PreferenceResources.Layouts.preference_control_timepicker_material, this, true);

		this.is24Hour = is24hour;
		amLabel = TwelveHour.getAmString();
		pmLabel = TwelveHour.getPmString();

		keyboard = (KeyboardView) layout.findViewById(PreferenceResources.Ids.timepicker_keyboard);
		hourPicker = (NumberPicker) layout.findViewById(PreferenceResources.Ids.timepicker_npHour);
		minutePicker = (NumberPicker) layout.findViewById(PreferenceResources.Ids.timepicker_npMinutes);
		amPmButton = (Button) layout.findViewById(PreferenceResources.Ids.timepicker_btnAmPm);
		setNowButton = (Button) layout.findViewById(PreferenceResources.Ids.timepicker_btnSetNow);

		setNowButton.setOnClickListener(setNowListener);

		// The raw 0–23 hour goes straight to the wheel, and GONE removes the AM/PM button from
		// layout.
		if (is24hour) {
			hourPicker.setMin(0);
			hourPicker.setMax(23);
			hourPicker.setSelectedValue(hour);
			amPmButton.setVisibility(GONE);
		}
		else {
			// The 0–23 hour is converted through TwelveHour, whose hour field is selected on a
			// 1–12 wheel.
			TwelveHour time = TwelveHour.fromHour24(hour);
			isPm = time.isAm;
			hourPicker.setMin(1);
			hourPicker.setMax(12);
			hourPicker.setSelectedValue(time.hour);
			updateAmPmText();
		}

		// Minutes use 0–59 in both modes.
		minutePicker.setMin(0);
		minutePicker.setMax(59);
		minutePicker.setSelectedValue(minutes);

		amPmButton.setOnClickListener(amPmToggleListener);
	}

	/**
	 * Call after any change to isPm made outside the toggle listener, as setHour and set24TimeMode
	 * do.
	 */
	private void updateAmPmText() {
		if (isPm)
			amPmButton.setText(amLabel);
		else
			amPmButton.setText(pmLabel);
	}

	/**
	 * Each branch runs only when the mode actually changes, so repeated calls with the same mode
	 * leave the wheels alone; is24Hour is assigned last because both branches test its old value.
	 */
	public void set24TimeMode(boolean mode) {
		if (mode) {
			if (!is24Hour) {
				// read before the new range shifts the wheel's values
				int hour = hourPicker.getValue();
				amPmButton.setVisibility(GONE);
				hourPicker.setMin(0);
				hourPicker.setMax(23);

				// convert the twelve-hour value on the wheel to the 24-hour range
				if (hour == 12 && isPm)
					hour = 0;
				else if (hour == 12 && !isPm)
					hour = 12;
				else if (hour > 0 && hour < 12 && isPm)
					hour = hour;
				else
					hour += 12;
				// For example, 12 with isPm set selects 0, and 7 with isPm clear selects 19.
				hourPicker.setSelectedValue(hour);
			}
		} else {
			if (is24Hour) {
				amPmButton.setVisibility(VISIBLE);
				// the wheel's 0–23 hour, read before the new range shifts its values
				TwelveHour time = TwelveHour.fromHour24(hourPicker.getValue());
				hourPicker.setMin(1);
				hourPicker.setMax(12);
				hourPicker.setSelectedValue(time.hour);
				isPm = time.isAm;
				updateAmPmText();
			}
		}

		is24Hour = mode;
	}

	/**
	 * Takes a 0–23 hour in either mode; in 12-hour mode it is split into a wheel value and the
	 * AM/PM state, and the label is refreshed.
	 */
	public void setHour(int hour) {
		this.hour = hour;
		if (is24Hour)
			hourPicker.setSelectedValue(hour);
		else {
			TwelveHour time = TwelveHour.fromHour24(hour);
			hourPicker.setSelectedValue(time.hour);
			isPm = time.isAm;
			updateAmPmText();
		}
	}

	public int getMinutes() {
		return minutePicker.getSelectedIndex();
	}

	public void setMinutes(int minutes) {
		this.minutes = minutes;
		minutePicker.setSelectedValue(minutes);
	}

	/**
	 * Both buttons are styled through ButtonStyler with this view's context; the wheels are left
	 * as they are.
	 */
	public void setStyle(ThemeProvider ttp) {
		ButtonStyler.apply(amPmButton, false, getContext());
		ButtonStyler.apply(setNowButton, false, getContext());
	}
}
