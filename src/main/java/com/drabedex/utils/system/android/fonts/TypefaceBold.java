/*
 * Hands out one bold Roboto typeface loaded from the app's assets, shared by every caller in the
 * process.
 */
package com.drabedex.utils.system.android.fonts;

import android.content.Context;
import android.graphics.Typeface;

public final class TypefaceBold {


    /**
     * Static, so after the first successful load every call, whatever its context, returns this
     * same object.
     */
    private static Typeface typeface;

    /**
     * Loads the font once and caches it; if loading throws, DEFAULT_BOLD is returned but not
     * cached, so the next call retries.
     */
    public static Typeface get(Context context) {
        if (typeface == null) {
            try {
                typeface = Typeface.createFromAsset(context.getAssets(), "Roboto-Bold.ttf");
            } catch (Exception e) {
                return Typeface.DEFAULT_BOLD;
            }
        }
        return typeface;
    }
}
