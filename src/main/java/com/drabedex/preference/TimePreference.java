/*
 * Implements a preference row holding an hour and a minute, shown as the summary in 12- or 24-hour
 * form according to the device setting. The time is stored as two ints under the key plus the
 * suffixes "_hour_" and "_minutes_". A click opens a TimePickerDialog, whose result comes back
 * through onTimeSet.
 */
package com.drabedex.preference;

import android.content.Context;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.util.AttributeSet;

import com.drabedex.utils.time.TimeFormatter;
import com.sleepbot.datetimepicker.time.RadialPickerLayout;
import com.sleepbot.datetimepicker.time.TimePickerDialog;

import java.util.Calendar;

public class TimePreference extends Preference implements TimePickerDialog.OnTimeSetListener
{
  protected int hour;
  protected int minutes;

  public TimePreference(Context context, AttributeSet attrs) {
    super(context, attrs);
    // With nothing stored, the default is the current time plus one minute. Calendar rolls over
    // the hour, so 09:59 gives 10:00.
    Calendar cal = Calendar.getInstance();
    cal.add(Calendar.MINUTE, 1);

    // key is already set at this point because the superclass constructor read it from XML.
    if(!TextUtils.isEmpty(this.key))
    {
      setHour(sharedPreferences.getInt(key+"_hour_", cal.get(Calendar.HOUR_OF_DAY)));
      setMinutes(sharedPreferences.getInt(key+"_minutes_", cal.get(Calendar.MINUTE)));
    }
    else
    {
      setHour(cal.get(Calendar.HOUR_OF_DAY));
      setMinutes(cal.get(Calendar.MINUTE));
    }

    // The picker is hooked through the public listener slot, so a later call to
    // setOnPreferenceClickListener replaces it.
    setOnPreferenceClickListener(new PreferenceClickListener()
    {
      @Override
      public boolean onPreferenceClick(Preference preference)
      {
        showTimePicker();
        return true;
      }
    });
  }

  @Override
  public final void onTimeSet(RadialPickerLayout view, int hour, int minutes)
  {
    this.hour = hour;
    this.minutes = minutes;
    // Saves only when the key is non-empty, but the listener and the summary update run either
    // way.
    if(validateKey())
      sharedPreferences.edit()
              .putInt(key+"_hour_", this.hour)
              .putInt(key+"_minutes_", this.minutes)
              .commit();

    if (preferenceChangedListener != null) {
      preferenceChangedListener.onSharedPreferenceChanged(sharedPreferences, key);
    }
    updateSummary();
  }

  private void updateSummary()
  {
    setSummary(TimeFormatter.formatTime(hour, minutes, DateFormat.is24HourFormat(getContext())));
  }

  /**
   * The setters update the field and the summary only. Nothing is saved to SharedPreferences.
   */
  public void setHour(int hour)
  {
    this.hour = hour;
    updateSummary();
  }

  public void setMinutes(int minutes)
  {
    this.minutes = minutes;
    updateSummary();
  }

  public int getHour() {
    return hour;
  }

  public int getMinutes() {
    return minutes;
  }

  public final void showTimePicker()
  {
    TimePickerDialog tpd = TimePickerDialog.newInstance(this, hour, minutes, DateFormat.is24HourFormat(getContext()));
    tpd.setVibrate(false);
    tpd.setCloseOnSingleTapMinute(false);
    // The context must be a FragmentActivity, because the dialog is shown through its support
    // fragment manager.
    tpd.show(((FragmentActivity)getContext()).getSupportFragmentManager(), "TIMEPICKER_TAG");
  }

}
