package com.drabedex.utils.system.android.device;

import android.os.Build;

/**
 * A class that detects a Samsung device running API level 19 to 23.
 */
public final class SamsungDetector {

  /**
   * @return True if we're a Samsung device running API level 19 to 23.
   */
  public static boolean isSamsungLegacy() {
    // The bounds are inclusive: 19 and 23 both count. The name match ignores case.
    return Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT &&
        Build.VERSION.SDK_INT <= Build.VERSION_CODES.M &&
        ("Samsung".equalsIgnoreCase(Build.MANUFACTURER) ||
            "Samsung".equalsIgnoreCase(Build.BRAND));
  }
}
