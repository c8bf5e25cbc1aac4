/*
 * Gives access to the private preferences file that stores update-check state under one-letter
 * keys.
 */
package com.drabedex.utils.update;

import android.content.Context;
import android.content.SharedPreferences;

public final class VersionPrefs
{
	public static SharedPreferences getPrefs(Context context)
	{
		return context.getSharedPreferences(Keys.prefsName, Context.MODE_PRIVATE);
	}
	
	public static final class Keys
	{
		/**
		 * These strings are the names stored on the device, so changing one orphans any values
		 * saved under the old name.
		 */
		public static String prefsName       = "cxappver";
		public static String versionCodeKey  = "a";
		public static String versionNameKey  = "b";
		public static String changelogKey    = "c";
		public static String lastCheckTimeKey = "d";
		public static String linkKey = "e";
		public static String launchCountKey = "f";
		public static String lastShownTimeKey = "g";
	}
}
