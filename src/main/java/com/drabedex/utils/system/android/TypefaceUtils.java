package com.drabedex.utils.system.android;

import android.graphics.Typeface;
import android.widget.TextView;

public final class TypefaceUtils {

  /**
   * TextView.setTypeface, but does a null check and wraps in try/catch.
   *
   * @param textView Text view to set the typeface on.
   * @param typeface Typeface to set on the text view.
   */
  public static void setTypefaceSafe(final TextView textView,
                                     final Typeface typeface) {
    try {
      // A null typeface leaves the view's current typeface unchanged. A null view throws, and that
      // is caught and printed.
      if (typeface != null) {
        textView.setTypeface(typeface);
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * TextView.setTypeface, but does a null check and wraps in try/catch.
   *
   * @param textView Text view to set the typeface on.
   * @param typeface Typeface to set on the text view.
   * @param style    Style argument to pass to the setTypeface call.
   */
  public static void setTypefaceStyleSafe(final TextView textView,
                                          final Typeface typeface,
                                          final int style) {
    try {
      if (typeface != null) {
        // Same rules as setTypefaceSafe; the style is passed through unchanged.
        textView.setTypeface(typeface, style);
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }
}
