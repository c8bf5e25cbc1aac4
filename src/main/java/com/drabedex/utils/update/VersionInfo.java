/*
 * Holds one version's name, code, changelog and download link, built empty, from individual
 * fields, or from version-file JSON.
 */
package com.drabedex.utils.update;

import org.json.JSONObject;

public final class VersionInfo
{
	private static String versionNameKey = "versionName";
	private static String versionCodeKey = "versionCode";
	private static String linkKey        = "link";

	public String versionName;
	public int    versionCode;
	public String changelog;
	public String link;

	public VersionInfo()
	{
		versionName = "";
	}

	public VersionInfo(String vName, int vCode, String vChanges, String link)
	{
		this.versionName = vName;
		this.versionCode = vCode;
		this.changelog = vChanges;
		this.link = link;
	}

	/**
	 * Expects JSON such as {"versionName":"1.2","versionCode":12} with an optional link. On a
	 * parse error, the fields read so far are kept and the rest stay at their defaults, e.g. code
	 * 0.
	 */
	public VersionInfo(String appVersionFileContent)
	{
		this();
		try
		{
			JSONObject json = new JSONObject(appVersionFileContent);
			versionName = json.getString(versionNameKey);
			versionCode = json.getInt(versionCodeKey);
			if (json.has(linkKey))
				link = json.getString(linkKey);
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
	}
}
