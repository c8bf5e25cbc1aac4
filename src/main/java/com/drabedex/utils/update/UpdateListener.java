package com.drabedex.utils.update;

/**
 * A check through VersionChecker ends in onUpToDate, onUpdateAvailable or onFailure; a check that
 * cannot start for want of a connection ends in onNoConnection.
 */
public interface UpdateListener
{
	void onNoConnection();
	void onUpToDate();
	void onUpdateAvailable(VersionInfo newAppVersion);
	void onFailure();
}
