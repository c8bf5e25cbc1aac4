/*
 * Decides whether to run a full version check or answer from stored version info, and reports the
 * outcome to the given UpdateListener. Without a connection it only calls onNoConnection. A forced
 * call, or a last check more than three days old, runs VersionChecker.check; otherwise the saved
 * info decides between onUpdateAvailable and onUpToDate.
 */
package com.drabedex.abs.ii.lib.application.update;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.drabedex.abs.ii.lib.ResourceIds;
import com.drabedex.abs.ii.lib.text.LocalizedStrings;
import com.drabedex.utils.update.AppVersion;
import com.drabedex.utils.update.NoVersionInfoException;
import com.drabedex.utils.update.UpdateListener;
import com.drabedex.utils.update.VersionChecker;
import com.drabedex.utils.update.VersionInfo;

public final class UpdateChecker {
    public static void checkForUpdates(boolean force, UpdateListener updateListener, Context context) {
        String url = LocalizedStrings.getString(ResourceIds.string.updateCheckUrl, context);
        VersionChecker versionChecker = new VersionChecker(url, updateListener, context);
        NetworkInfo activeNetworkInfo = ((ConnectivityManager) versionChecker.context.getSystemService(Context.CONNECTIVITY_SERVICE))
                .getActiveNetworkInfo();
        if (activeNetworkInfo == null || !activeNetworkInfo.isConnected()) {
            versionChecker.listener.onNoConnection();
        } else if (!force && System.currentTimeMillis() <= VersionChecker.getLastCheckTime(versionChecker.context) + 259200000L) {
            // Checked within the last three days: use the stored version info
            try {
                VersionInfo versionInfo = VersionChecker.getSavedVersionInfo(versionChecker.context);
                // An update is offered only when the saved version is newer and the last notice is
                // more than 259200000 ms old (3 x 24 x 3600 x 1000, three days). The shown time is
                // saved before notifying, so a repeat call within three days reports up to date.
                if (!AppVersion.isNotNewer(versionInfo, versionChecker.context)
                        && System.currentTimeMillis() > VersionChecker.getLastShownTime(versionChecker.context) + 259200000L) {
                    VersionChecker.saveLastShownTime(versionChecker.context);
                    versionChecker.listener.onUpdateAvailable(versionInfo);
                } else {
                    versionChecker.listener.onUpToDate();
                }
            } catch (NoVersionInfoException e) {
                // With no stored info to reuse, a full check runs instead.
                versionChecker.check();
            }
        } else {
            versionChecker.check();
        }
    }
}
