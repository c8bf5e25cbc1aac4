/*
 * Writes each message to the verbose system log and, given a context, also appends it to a
 * persisted log through a background LogWriteTask.
 */
package com.drabedex.log;

import android.content.Context;
import android.util.Log;

public final class AppLog 
{
	public static String tag = "DrabedexLogger";
	public static boolean enabled = false;
	
	public static void log(String text, Context appContext)
	{		
		Log.v(tag, text);
		// A null context limits output to the system log; a failure to start the task is only
		// printed.
		if(appContext != null )
		{
			try
			{
				new LogWriteTask(text, appContext.getApplicationContext()).execute(new Integer[]{1});
			}
			catch(Exception ex)
			{
				ex.printStackTrace();
			}
		}
	}
}
