package com.drabedex.utils.update;

import android.content.Context;

public final class UpdatePolicy
{
	/**
	 * Until a version code has been stored on leaving the app (missing, or 0 or less), it is the
	 * first run.
	 */
	public static boolean isFirstRun(Context context)
	{
		return !(VersionPrefs.getPrefs(context).getInt(VersionPrefs.Keys.lastVersionCodeKey,0)>0);
	}
}
