/*
 * Reacts to update-check results by showing a dialog when a newer version exists; the
 * no-connection, failure and up-to-date callbacks do nothing. onUpdateAvailable saves the version
 * info statically, builds a text from the version names and changelog, and shows a
 * TextDialogFragment whose button and tag depend on the link.
 */
package com.drabedex.abs.ii.lib.application;

import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;

import com.drabedex.abs.ii.lib.ResourceIds.StringIds;
import com.drabedex.abs.ii.lib.fragment.dialog.TextDialogFragment;
import com.drabedex.utils.update.AppVersion;
import com.drabedex.utils.update.UpdateListener;
import com.drabedex.utils.update.VersionInfo;

public final class AppVersionUpdater implements UpdateListener {
    public AppVersionUpdater(FragmentActivity activity) {
        this.activity = activity;
    }

    public FragmentActivity activity;

    /**
     * Static, so the last offered version is shared by every instance and outlives the activity
     * that showed the dialog.
     */
    public static VersionInfo pendingUpdate;

    @Override
    public final void onNoConnection()
    {

    }
    @Override
    public final void onUpdateAvailable(VersionInfo versionInfo)
    {
        pendingUpdate = versionInfo;
        String title = activity.getString(StringIds.appVersionUtils_NewAppVersionAvailable);
        // Text layout, e.g. with installed 1.0 and new 1.1: current-version label, 1.0, newline,
        // new-version label, 1.1, newline, then the changelog.
        String text = activity.getString(StringIds.appVersionUtils_CurrentAppVersion) + " "
                + AppVersion.getInstalledVersion(activity).versionName + "\n";

        text += activity.getString(StringIds.appVersionUtils_NewAppVersion) + " " +
                versionInfo.versionName + "\n" +
                versionInfo.changelog;

        // TextUtils.isEmpty is true for null or an empty link: the button then offers the market
        // with tag "h", otherwise a download with tag "i"; both tags are entries of
        // Keys.ResourceKeys.ShortKeys.
        if (TextUtils.isEmpty(versionInfo.link))
        {
            try
            {
                TextDialogFragment info = TextDialogFragment.newInstance(title, text);

                String btnText = activity.getString(StringIds.appVersionUtils_GoToMarket);
                info.positiveButtonText = btnText;
                info.show(activity.getSupportFragmentManager(), "h");
            }
            catch (Exception e)
            {
                // Errors from creating or showing the dialog are only printed, so the callback
                // returns normally.
                e.printStackTrace();
            }
        }
        else
        {
            try
            {
                TextDialogFragment info = TextDialogFragment.newInstance(title, text);

                String btnText = activity.getString(StringIds.appVersionUtils_Download);
                info.positiveButtonText = btnText;
                info.show(activity.getSupportFragmentManager(), "i");
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }
        }
    }
    @Override
    public final void onFailure()
    {
    }
    @Override
    public final void onUpToDate()
    {
    }
}
