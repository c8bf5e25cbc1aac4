package com.drabedex.utils.system.android.device;

import android.os.Build;

/**
 * Various device-specific quirks.
 */
public final class DeviceQuirks {

  /**
   * @return True if we need to do things the legacy way.
   */
  public static boolean hasLegacyQuirk() {
    // LG only qualifies at API 16 or lower; Kyocera qualifies at any API level. The match is
    // case-insensitive on manufacturer or brand.
    return (Build.VERSION.SDK_INT <= Build.VERSION_CODES.JELLY_BEAN && ("LGE".equalsIgnoreCase(Build.MANUFACTURER)
        || "LGE".equalsIgnoreCase(Build.BRAND))) ||
        "kyocera".equalsIgnoreCase(Build.MANUFACTURER) ||
        "kyocera".equalsIgnoreCase(Build.BRAND);
  }
}
