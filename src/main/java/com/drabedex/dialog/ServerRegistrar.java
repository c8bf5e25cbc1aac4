/*
 * Starts a server check for an app: it picks a device identifier, wraps it with the package name
 * in a DeviceCipher inside a CheckData, and starts an AsyncChecker. Afterwards it stores the start
 * time in private preferences.
 */
package com.drabedex.dialog;

import android.content.Context;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import com.drabedex.utils.server.client.check.AsyncChecker;
import com.drabedex.utils.server.client.data.CheckData;
import com.drabedex.utils.server.client.data.DataCallback;
import com.drabedex.utils.server.client.storage.crypto.DeviceCipher;

public final class ServerRegistrar 
{
	private static String prefsFile = "cxl";
	private static String lastRunKey = "a";
	
	public static void register(String appId, DataCallback cb, DialogListener dialogListener, Context context)
	{
		// Swaps in the application context so the background check does not keep the caller, such
		// as an Activity, alive.
		context = context.getApplicationContext();
		String deviceId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
		TelephonyManager telephonyManager =(TelephonyManager)context.getSystemService(Context.TELEPHONY_SERVICE);
		// The secure ANDROID_ID value is kept whenever the telephony lookup is refused with a
		// SecurityException.
		try
		{
			deviceId = telephonyManager.getDeviceId();
		}
		catch (SecurityException ex)
		{

		}
		CheckData data =new CheckData(cb, context, new DeviceCipher("SALT_PLACEHOLDER".getBytes(), context.getPackageName(), deviceId));
		AsyncChecker asyncResponseComm = new AsyncChecker(context, data, appId);
		asyncResponseComm.start(dialogListener);
		long currentTime = System.currentTimeMillis();
		// Records when the check was started, not when it finished, because start returns before
		// the asynchronous work is done.
		context.getApplicationContext().getSharedPreferences(prefsFile, Context.MODE_PRIVATE).edit().putLong(lastRunKey, currentTime).commit();
	}
}
