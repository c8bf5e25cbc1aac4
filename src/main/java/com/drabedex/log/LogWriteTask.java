/*
 * Appends one timestamped line to a log string kept in default shared preferences under
 * AppLog.tag, trimming from the front once the text grows past a size limit.
 */
package com.drabedex.log;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.preference.PreferenceManager;

import java.util.Calendar;

public final class LogWriteTask extends AsyncTask
{
	private Context context;
	private String message;
	
	@Override
	protected final Object doInBackground(Object[] params)
	{
		SharedPreferences prefs =  PreferenceManager.getDefaultSharedPreferences(context);
		String logs = prefs.getString(AppLog.tag, "");
		Calendar cal = Calendar.getInstance();
		// Fields are not zero-padded, so 9 h 5 min 3 s 7 ms is written as "9:5:3:7".
		String line ="\n" + cal.get(Calendar.HOUR_OF_DAY) + ":" + cal.get(Calendar.MINUTE) 
				+ ":" + cal.get(Calendar.SECOND) + ":" + cal.get(Calendar.MILLISECOND) + " - " + message;
		
		int size = logs.length();
		int logSize = 1024*10;
		// Once over 10240 characters, as many leading characters are dropped as the new line adds;
		// with 10300 stored and a 40-character line, the result is 10260 + 40 = 10300, so the size
		// stays level.
		if (size >logSize)
		{
			logs = logs.substring(line.length(), size);
		}
		logs += line;
		prefs.edit().putString(AppLog.tag, logs).commit();
		// Released after the single write so the finished task does not keep the context.
		context = null;
		return null;
	}
	
	public LogWriteTask(String message, Context context) 
	{
		this.context = context;
		this.message = message;
	}
}
