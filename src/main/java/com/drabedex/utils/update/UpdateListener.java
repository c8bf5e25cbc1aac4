package com.drabedex.utils.update;

/**
 * A check through VersionChecker ends in onUpToDate, onUpdateAvailable or onFailure.
 */
public interface UpdateListener
{
	void onStart();
	void onUpToDate();
	void onUpdateAvailable(VersionInfo newAppVersion);
	void onFailure();
}
