/*
 * A single public static Typeface slot shared across the process.
 */
package com.drabedex.utils.system.android.fonts;

import android.graphics.Typeface;

public final class TypefaceHolder {
    public static Typeface typeface;

}
