/*
 * Reads workout settings from the default shared preferences, each under a short key with a fixed
 * default. Durations are stored as strings, while the set count and per-exercise repetitions are
 * ints.
 */
package com.drabedex.abs.ii.lib.settings2;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.drabedex.abs.ii.lib.application.Keys.ResourceKeys.ShortKeys;
import com.drabedex.abs.ii.lib.steps.StepIndexException;

public final class ExerciseSettings
{
    /**
     * Durations come back as strings such as "2000", so callers parse them; the default applies
     * only while the key was never written.
     */
    public static String getWorkDuration(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getString("c", "2000");
    }

    public static String getRestDuration(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getString("d", "1500");
    }

    public static String getPrepareDuration(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getString("e", "1000");
    }

    public static int getSetCount(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getInt("g", 5);
    }

    /**
     * exerciseNumber counts from 1. Number 4 reads ShortKeys.keys[3] with default 10, and number 2
     * reads keys[1] with default 3. Numbers above keys.length throw StepIndexException before the
     * array is read.
     */
    public static int getExerciseReps(int exerciseNumber, Context context)
    {
        if (exerciseNumber > ShortKeys.keys.length) {
            throw new StepIndexException("Exercise number out of bounds: " + exerciseNumber);
        }
        int defaultValue = exerciseNumber == 4 || exerciseNumber == 5 ? 10 : 3;
        SharedPreferences sharedPreferences =
                PreferenceManager.getDefaultSharedPreferences(context);
        return sharedPreferences.getInt(
                ShortKeys.keys[exerciseNumber - 1], defaultValue);
    }

    public static boolean isKeepScreenOn(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getBoolean("j", false);
    }

    public static boolean isCountdownVoiceOn(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getBoolean("k", false);
    }
}
