/*
 * Reads the installed app's version and tells whether a downloaded one is newer.
 */
package com.drabedex.utils.update;

import android.content.Context;
import android.content.pm.PackageInfo;

public final class AppVersion
{
	public static VersionInfo getInstalledVersion(Context context)
	{
		VersionInfo v = new VersionInfo();
		try
		{
			PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
			v.versionCode = packageInfo.versionCode;
			v.versionName = packageInfo.versionName;
		}
		catch(Exception e)
		{ }
		// If the lookup throws, the defaults remain: an empty name and code 0.
		return v;
	}
	
	public static boolean isNotNewer(VersionInfo newVer, Context context)
	{
		VersionInfo appVer = getInstalledVersion(context);
		
		// A code of 0 or less on either side counts as not newer; remote 12 against installed 10
		// gives false.
		return newVer.versionCode<=0||appVer.versionCode<=0||newVer.versionCode<=appVer.versionCode;
	}
}
