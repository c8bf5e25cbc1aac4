/*
 * Builds a one-line info string from a prompt, an email address, the app version name and the
 * default locale.
 */
package com.drabedex.utils.system.android.strings;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.text.TextUtils;

import java.util.Locale;

public final class AppInfo {

  public static String buildInfoString(final String prompt,
                                       final String emailAddress,
                                       final Context context) {
    Locale locale = Locale.getDefault();
    String loc = "";

    // The variant is appended before the country, so a locale en_US with no variant yields en-US.
    if (!TextUtils.isEmpty(locale.getVariant())) {
      loc = "-" + locale.getVariant();
    }
    if (!TextUtils.isEmpty(locale.getCountry())) {
      loc += "-" + locale.getCountry();
    }

    String appVer = "";
    // If the package info lookup fails, the version stays empty and the string is still built.
    try {
      PackageInfo packageInfo = context.getPackageManager()
          .getPackageInfo(context.getPackageName(), 0);
      appVer = packageInfo.versionName;
    } catch (Exception ignore) {
    }

    return prompt + " " + appVer + " - " + emailAddress + " (" + locale.getLanguage() + loc + ")";
  }

}
