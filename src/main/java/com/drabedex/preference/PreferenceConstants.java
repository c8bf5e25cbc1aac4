/*
 * Holds the log tag shared by this package's warning messages.
 */
package com.drabedex.preference;

public final class PreferenceConstants
{
  public static String TAG = "AcmePreferences";
}
