/*
 * Loads Roboto-Light.ttf from assets on first use and caches it in a static field; if loading
 * throws, Typeface.DEFAULT is returned without caching, so later calls retry.
 */
package com.drabedex.utils.system.android.fonts;

import android.content.Context;
import android.graphics.Typeface;

public final class RobotoLight {


    private static Typeface typeface;

    public static Typeface getTypeface(Context context) {
        if (typeface == null) {
            try {
                typeface = Typeface.createFromAsset(context.getAssets(), "Roboto-Light.ttf");
            } catch (Exception e) {
                return Typeface.DEFAULT;
            }
        }
        return typeface;
    }
}
