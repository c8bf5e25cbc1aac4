/*
 * Reads two settings: the beat sound switch, on by default, and the repeat count, stored as a
 * string with default "5".
 */
package com.drabedex.abs.ii.lib.settings2;

import android.content.Context;
import android.preference.PreferenceManager;

public final class MiscPrefs
{
    public static boolean isBeatSoundEnabled(Context context){
        return PreferenceManager.getDefaultSharedPreferences(context).getBoolean("bf", true);
    }

    public static String getRepeatCount(Context context){
        return PreferenceManager.getDefaultSharedPreferences(context).getString("bl", "5");
    }
}
