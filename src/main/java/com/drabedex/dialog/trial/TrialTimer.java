/*
 * Keeps one long value under key in two places, default shared preferences and a TimeStore, and on
 * construction copies whichever is larger to the other. When the TimeStore value is the larger, it
 * also compares the updated value against a threshold of 15 and may set global AppFlags.
 */
package com.drabedex.dialog.trial;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.drabedex.dialog.AppFlags;
import com.drabedex.utils.server.client.storage.TimeStore;

public final class TrialTimer 
{
	public TrialTimer(String key, String appId, Context context) 
	{
		// key must be assigned before getStoredValue runs below, since that method reads and
		// writes it.
		this.key = key;
		this.appId = appId;
		threshold = 15;
		
		long currentDate = getStoredValue(context);
		
		TimeStore cloudTimer = new TimeStore(key, appId);
		long timeToStore = cloudTimer.read(context);
		// If the values are equal, nothing is written and no flags change.
		if(timeToStore < currentDate)
		{
			cloudTimer.write(currentDate, context);
		}
		else if(timeToStore > currentDate)
		{
			PreferenceManager.getDefaultSharedPreferences(context)
			.edit()
			.putLong(key, timeToStore).commit();
			
			// The flags are only set in this branch, that is, when the TimeStore value was the
			// larger and has just been copied in.
			if(!isBelowThreshold(context))
			{
				AppFlags.reviewed = true;
				AppFlags.versionOffset = 2013;
			}
		}	
	}

	public String key;
	public String appId;
	int threshold;
	
	public final long getStoredValue(Context c)
	{
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(c);
		// The first read writes 0 so the key exists from then on; with threshold 15 a fresh value
		// of 0 counts as below.
		if(!prefs.contains(key))
		{
			prefs.edit().putLong(key, 0).commit();
		}
				
		return prefs.getLong(key, 0);
	}
	
	public final boolean isBelowThreshold(Context c) 
	{
		return getStoredValue(c) < threshold;
	}
}
