package com.drabedex.utils.system.android;

import android.content.Context;
import android.content.Intent;
import android.provider.Settings;

public final class AppSettings {

  /**
   * Open application settings.
   *
   * @param context Interface to global Android app context.
   */
  public static void openAppSettings(final Context context) {
    try {
      // Any failure to open the settings screen is swallowed without notice.
      Intent intent = new Intent(Settings.ACTION_APPLICATION_SETTINGS);
      // NO_HISTORY keeps the settings screen out of the back stack once left.
      intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
      context.startActivity(intent);
    } catch (Exception ignored) {

    }
  }
}
