/*
 * The app is on its first run when the stored launch count is absent or not positive.
 */
package com.drabedex.utils.update;

import android.content.Context;

public final class UpdatePolicy
{
	public static boolean isFirstRun(Context context)
	{
		return !(VersionPrefs.getPrefs(context).getInt(VersionPrefs.Keys.launchCountKey,0)>0);
	}
}
