/*
 * Reads the reminder schedule: a period value under "p", defaulting to 0, which ReminderScheduler
 * treats as no days set, plus hour and minute keys for each day.
 */
package com.drabedex.abs.ii.lib.settings2;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public final class ReminderTimePrefs
{
    public static int getReminderPeriod(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getInt("p", 0);
    }

    /**
     * The key is built from the day index; for example, day 2 reads "n_2_hour_", and the default
     * time is 18:00.
     */
    public static int getReminderHour(int day, SharedPreferences sharedPreferences) {
        return sharedPreferences.getInt("n_" + day + "_hour_", 18);
    }

    public static int getReminderMinute(int day, SharedPreferences sharedPreferences) {
        return sharedPreferences.getInt("n_" + day + "_minutes_", 0);
    }
}
