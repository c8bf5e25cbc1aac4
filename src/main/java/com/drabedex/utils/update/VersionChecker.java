/*
 * Runs an update check: check() downloads the remote version file, and onSuccess compares it with
 * the installed version. An empty reply or a version that is not newer ends in onUpToDate, and a
 * failed download ends in onFailure. A newer version is saved to the version preferences and
 * starts a changelog download; its ChangelogLoader then reports onUpdateAvailable or onUpToDate.
 */
package com.drabedex.utils.update;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.drabedex.download.RemoteTextTask;
import com.drabedex.download.StringCallback;

import java.util.Locale;

public final class VersionChecker implements StringCallback
{
	private static String versionFileName = "appversion.txt";

	String baseUrl;
	public UpdateListener listener;
	public Context context;

	public VersionChecker(String baseUrl, UpdateListener listener, Context context)
	{
		this.baseUrl = baseUrl;
		this.context = context;
		this.listener = listener;
	}

	public void check()
	{
		// The file name is appended to baseUrl as is, so baseUrl must end with a path separator.
		// Timeouts are 3 s to connect and 5 s to read.
		RemoteTextTask textTask = new RemoteTextTask(baseUrl+versionFileName, this, context);
		textTask.setConnectTimeout(3000);
		textTask.setReadTimeout(5000);
		textTask.execute();
	}

	@Override
	public void onSuccess(String data)
	{
		if(TextUtils.isEmpty(data))
		{
			listener.onUpToDate();
			return;
		}
		
		// Whitespace is trimmed before JSON parsing; a parse failure leaves code 0, which
		// isNotNewer treats as up to date.
		VersionInfo remoteVersion = new VersionInfo(data.trim());
		
		if(AppVersion.isNotNewer(remoteVersion, context))
		{
			listener.onUpToDate();
			return;
		}
		
		// The loader carries remoteVersion and the listener, so from here the result reaches the
		// listener only through the loader's callbacks.
		ChangelogLoader changelogLoader = new ChangelogLoader(baseUrl, remoteVersion, listener, context);
		// Polish changelog for Polish locale, English otherwise
		String changelogBaseUrl = changelogLoader.baseUrl;
		Locale locale = Locale.getDefault();
		String changelogUrl = locale.getLanguage() != null && "pl".equalsIgnoreCase(locale.getLanguage())
				? changelogBaseUrl + ChangelogLoader.polishChangelogFile
				: changelogBaseUrl + ChangelogLoader.englishChangelogFile;
		RemoteTextTask changelogTask = new RemoteTextTask(changelogUrl, changelogLoader, changelogLoader.context);
		changelogTask.setConnectTimeout(3000);
		changelogTask.setReadTimeout(5000);
		changelogTask.execute();

		// Only a version with both a code and a name is stored, because getSavedVersionInfo
		// rejects anything else.
		if (remoteVersion.versionCode != 0 && !TextUtils.isEmpty(remoteVersion.versionName))
		{
			SharedPreferences.Editor edit = VersionPrefs.getPrefs(context).edit();
			edit.putInt(VersionPrefs.Keys.versionCodeKey, remoteVersion.versionCode);
			edit.putString(VersionPrefs.Keys.versionNameKey, remoteVersion.versionName);
			// Clearing the stored changelog keeps an older release's text from being paired with
			// this version; ChangelogLoader writes the new text when its download succeeds.
			edit.putString(VersionPrefs.Keys.changelogKey, "");
			edit.putString(VersionPrefs.Keys.linkKey, remoteVersion.link);
			edit.commit();
		}
		// Both timestamps are updated only when a newer version was found; the other outcomes
		// leave them unchanged.
		VersionPrefs.getPrefs(context)
					.edit()
					.putLong(VersionPrefs.Keys.lastCheckTimeKey, System.currentTimeMillis())
					.commit();
        VersionChecker.saveLastShownTime(context);
	}

	@Override
	public void onFailure()
	{
		listener.onFailure();
	}

	public static long getLastCheckTime(Context context)
	{
		return VersionPrefs.getPrefs(context).getLong(VersionPrefs.Keys.lastCheckTimeKey, 0);
	}
	
	public static long getLastShownTime(Context context)
	{
		return VersionPrefs.getPrefs(context).getLong(VersionPrefs.Keys.lastShownTimeKey, 0);
	}
	
	public static void saveLastShownTime(Context context)
	{
		VersionPrefs.getPrefs(context)
					.edit()
					.putLong(VersionPrefs.Keys.lastShownTimeKey, System.currentTimeMillis())
					.commit();
	}

	/**
	 * Throws NoVersionInfoException until a check has stored a newer version; a missing changelog
	 * or link comes back as an empty string.
	 */
	public static VersionInfo getSavedVersionInfo(Context context) throws NoVersionInfoException
	{
		SharedPreferences prefs = VersionPrefs.getPrefs(context);
		String versionName = prefs.getString(VersionPrefs.Keys.versionNameKey, "");
		int versionCode = prefs.getInt(VersionPrefs.Keys.versionCodeKey, 0);
		String changelog = prefs.getString(VersionPrefs.Keys.changelogKey, "");
		String link = prefs.getString(VersionPrefs.Keys.linkKey, "");
		if (versionCode == 0 || TextUtils.isEmpty(versionName))
		{
			throw new NoVersionInfoException();
		}
		return new VersionInfo(versionName, versionCode, changelog, link);
	}
}
