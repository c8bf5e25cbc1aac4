/*
 * Turns the downloaded changelog JSON for a version already judged newer into text covering
 * releases above the installed one. It stores that text in the version preferences and then
 * notifies the UpdateListener. A failed download is reported as onUpToDate, so the listener hears
 * of the update only through onSuccess.
 */
package com.drabedex.utils.update;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.drabedex.download.StringCallback;

import org.json.JSONArray;
import org.json.JSONObject;

public final class ChangelogLoader implements StringCallback
{
	private static String versionsKey    = "versions";
	private static String versionNameKey = "versionName";
	private static String versionCodeKey = "versionCode";
	private static String changelogKey   = "changeLog";

	static String englishChangelogFile = "changelog_en.txt";
	static String polishChangelogFile  = "changelog_pl.txt";

	private UpdateListener listener;
	String baseUrl;
	Context context;

	private VersionInfo info;

	public ChangelogLoader(String baseUrl, VersionInfo versionInfo, UpdateListener listener, Context context)
	{
		this.baseUrl = baseUrl;
		this.listener = listener;
		this.context = context;
		this.info = versionInfo;
	}

	@Override
	public void onSuccess(String data)
	{
		// The listener gets the update even when the text is empty; only a non-empty changelog is
		// stored.
		info.changelog = buildChangelog(data);
        if (!TextUtils.isEmpty(info.changelog))
        {
			String changelog = info.changelog;
			if (!TextUtils.isEmpty(changelog)) {
				SharedPreferences.Editor edit = VersionPrefs.getPrefs(context).edit();
				edit.putString(VersionPrefs.Keys.changelogKey, changelog);
				edit.commit();
			}
		}
        listener.onUpdateAvailable(info);
	}

	/**
	 * With installed code 5, entries coded 4, 6 and 7 yield blocks for 6 then 7 in array order,
	 * each a blank line, the name, a newline and the text. Bad entries are skipped, and an
	 * unparsable document gives an empty string.
	 */
	private String buildChangelog(String changelog)
	{
		int currentVersion = AppVersion.getInstalledVersion(context).versionCode;
		StringBuilder b = new StringBuilder();
		try
		{
			JSONObject      json     = new JSONObject(changelog);
			JSONArray       versions = json.getJSONArray(versionsKey);
			JSONObject      ver;
			for(int i=0; i<versions.length(); i++)
			{
				try
				{
					ver = versions.getJSONObject(i);
					if(ver.getInt(versionCodeKey)>currentVersion)
						b.append("\n\n"+ver.getString(versionNameKey)+"\n"+ver.getString(changelogKey));
				}
				catch (Exception e)
				{
					e.printStackTrace();
				}
			}
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
		return b.toString();
	}

	@Override
	public void onFailure()
	{
		listener.onUpToDate();
	}
}
