package com.drabedex.utils.system.android.device;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;

public final class LayoutSize {

  /**
   * Determine if we're on a large screen.
   *
   * @param context Interface to global Android environment.
   * @return True if the current screen is large.
   */
  public static boolean isLargeScreen(final Context context) {
    // Comparing with >= means sizes above large, such as xlarge, count as well.
    if ((context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) >=
        Configuration.SCREENLAYOUT_SIZE_LARGE) {
      // Large screens still return false below Honeycomb.
      return Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB;
    } else {
      return false;
    }
  }
}
