/*
 * Builds the referrer parameters attached to store links opened from the app wall, picking a
 * source tag by the host app's exact package name, with a default tag for any other package, and
 * the fixed second argument "cpi".
 */
package com.drabedex.promo.appwall;

import android.content.Context;

import com.drabedex.utils.system.android.referrer.ReferrerParams;

public final class AppWall
{
	public static ReferrerParams getAppWallInfo(Context context)
	{
		ReferrerParams referrerParams = null;

		String packageName = context.getPackageName();
		if ("com.drabedex.a6w".equals(packageName))
		{
			referrerParams = new ReferrerParams("a6wpromo", "cpi");
		}
        else
        if ("com.drabedex.hiit".equals(packageName))
		{
            referrerParams = new ReferrerParams("hiitpromo", "cpi");
		}
        else
        if ("com.drabedex.alarmclock".equals(packageName))
		{
            referrerParams = new ReferrerParams("alarmclockpromo", "cpi");
		}
        else
        if ("com.drabedex.abs.ii".equals(packageName))
		{
            referrerParams = new ReferrerParams("absiipromo", "cpi");
		}
        else
        if ("com.drabedex.bmi.calculator".equals(packageName))
		{
            referrerParams = new ReferrerParams("bmipromo", "cpi");
		}
		else
		if ("com.drabedex.home.workouts".equals(packageName))
		{
			referrerParams = new ReferrerParams("hwpromo", "cpi");
		}
		else
		{
			referrerParams = new ReferrerParams("caynaxpromo", "cpi");
		}
		
		// Set after the branches so every path, including the default, returns medium "appwall";
		// callers may overwrite it.
		referrerParams.medium = "appwall";
		
		return referrerParams;
	}
}
