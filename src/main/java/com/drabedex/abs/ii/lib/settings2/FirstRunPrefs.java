/*
 * Reports two first-run facts from the default shared preferences: whether the device counts as
 * large-screen, worked out once and cached, and whether the tutorial was shown.
 */
package com.drabedex.abs.ii.lib.settings2;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.drabedex.utils.system.android.device.LayoutSize;
import com.drabedex.utils.system.android.device.TvDetector;

public final class FirstRunPrefs
{
    public static boolean isSupportedDevice(Context context)
    {
        SharedPreferences sharedPreferences =
                PreferenceManager.getDefaultSharedPreferences(context);
        // Detection runs only while "b" is absent. Android TV always counts as large; otherwise
        // the layout size decides. The result is committed, so later calls skip detection.
        if (!sharedPreferences.contains("b")) {
            boolean isLargeScreen;
            if (TvDetector.isAndroidTv(context))
                isLargeScreen = true;
            else {
                isLargeScreen = LayoutSize.isLargeScreen(context);
            }
            sharedPreferences.edit().putBoolean("b", isLargeScreen).commit();
        }
        return PreferenceManager.getDefaultSharedPreferences(context).getBoolean("b", false);
    }

    public static boolean isTutorialShown(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getBoolean("bi", false);
    }
}
