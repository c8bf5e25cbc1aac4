package com.drabedex.utils.system.android.device;

import android.content.Context;

/**
 * A detector for the Android TV platform.
 */
public final class TvDetector {

  /**
   * Determine if the current running environment is Android TV.
   *
   * @param context Interface to the global Android application environment.
   * @return True if we're running on Android TV.
   */
  public static boolean isAndroidTv(final Context context) {
    try {
      // Returns false when the feature check throws as well as when the feature is absent.
      return context.getPackageManager()
          .hasSystemFeature("com.google.android.tv");
    } catch (Exception e) {
      e.printStackTrace();
    }
    return false;
  }
}
