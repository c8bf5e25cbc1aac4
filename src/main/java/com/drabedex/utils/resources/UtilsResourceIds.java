/*
 * Re-exports three string ids from the app's R class under a utils package name, so the utils code
 * refers to them without importing the app's R itself.
 */
package com.drabedex.utils.resources;

import com.drabedex.abs.ii.pro.R;

/**
 * Resource ids of the utils strings read through this holder.
 */
public final class UtilsResourceIds
{
    public static final class string
    {
        public static final int cap_PleaseDownloadLatestAppVersion = R.string.cap_PleaseDownloadLatestAppVersion;
        public static final int cap_ThisAppVersionHasExpired = R.string.cap_ThisAppVersionHasExpired;
        public static final int cap_ThisAppVersionWillExpireOn = R.string.cap_ThisAppVersionWillExpireOn;
    }
}
