package com.drabedex.utils.system.android.device;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Point;
import android.os.Build;
import android.view.Display;
import android.view.WindowManager;

public final class ScreenSize {

  /**
   * Determine if we're on a small screen (320x480)
   *
   * @return true if we're on a small screen, false otherwise
   */
  public static boolean isSmallScreen(final Context context) {
    int width;
    int height;
    Display display =
        ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE))
            .getDefaultDisplay();

    // getSize needs API 13; older releases fall back to getWidth and getHeight.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB_MR2) {
      Point realSize = new Point();

      display.getSize(realSize);
      width = realSize.x;
      height = realSize.y;
    } else {
      width = display.getWidth();
      height = display.getHeight();
    }

    // Orientation matters: 320x480 returns true, but 480x320 returns false.
    return (width <= 320 && height <= 480);
  }

  /**
   * Determine if the screen is of the normal (medium) size class, as phones are
   *
   * @return true for a normal-size screen, false for small, large and xlarge ones
   */
  public static boolean isMediumScreen(final Context context) {
    return (context.getResources().getConfiguration().screenLayout
        & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_NORMAL;
  }
}
