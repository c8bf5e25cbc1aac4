/*
 * Reads one color attribute from the theme declared for the application in its manifest, resolved
 * through the context's theme, and returns it as an int.
 */
package com.fourmob.datetimepicker;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources.Theme;
import android.content.res.TypedArray;

/**
 * Utility class to get specific theme colors.
 */
public final class ThemeUtils {
    /**
     * Resolved by reflection once at class load; if the class is absent, this stays null and the
     * failure is only logged.
     */
    private static Class<?> styleableClass = null;

    static {
        try {
            styleableClass = Class.forName("com.android.internal.R$styleable");
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
    }

    public static int getThemeColor(Context context, int attr) {
        int[] attrs = {attr};
        Theme theme = context.getTheme();
        int themeRes = getThemeResId(context);
        TypedArray typedArray = theme.obtainStyledAttributes(themeRes, attrs);
        // Falls back to 0x00ffffff, white with zero alpha, when the attribute has no color.
        int themeColor = typedArray.getColor(0, 0x00ffffff);
        // The array is read before recycling, since it must not be used afterwards.
        typedArray.recycle();
        return themeColor;
    }

    /**
     * Returns 0 when the package lookup fails or the manifest declares no application theme.
     */
    private static int getThemeResId(Context context) {
        try {
            PackageManager packageManager = context.getPackageManager();
            PackageInfo info = packageManager.getPackageInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            return info.applicationInfo.theme;
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

}
