/*
 * Maps each intensity to a duration taken from ExerciseSettings, so the result follows the user's
 * current settings.
 */
package com.drabedex.abs.ii.lib.workout;

import android.content.Context;

import com.drabedex.abs.ii.lib.settings2.ExerciseSettings;

public enum Intensity
{
    SLOW(0),

    AVERAGE(1),

    FAST(2);

    /**
     * Equal to each constant's ordinal. getDuration compares by this number.
     */
    public int value;

    Intensity(int value)
    {
        this.value = value;
    }

    public final int getDuration(Context context)
    {
         // SLOW reads the work duration, AVERAGE the rest duration and FAST the prepare duration;
         // parseInt throws NumberFormatException if the stored text is not an integer.
         if(value == SLOW.value)
             return Integer.parseInt(ExerciseSettings.getWorkDuration(context));
         if(value == AVERAGE.value)
             return Integer.parseInt(ExerciseSettings.getRestDuration(context));
         if(value == FAST.value)
             return Integer.parseInt(ExerciseSettings.getPrepareDuration(context));

         return 0;
    }
}
