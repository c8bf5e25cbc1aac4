/*
 * Passes a screen name to the APP_TRACKER tracker from AbsApplication under the "&cd" key, then
 * passes that tracker a freshly built d.b object.
 */
package com.drabedex.abs.ii.lib.application.analytics;

import com.drabedex.abs.ii.lib.application.AbsApplication;
import com.google.android.gms.b.d;
import com.google.android.gms.b.f;

/**
 * Helper class for Analytics.
 */
public final class AnalyticsTracker {
    public static void sendScreenName(String screenName) {
        f tracker = AbsApplication.getInstance().getTracker(AbsApplication.TrackerType.APP_TRACKER);
        tracker.a("&cd", screenName);
        tracker.a(new d.b().a());
    }
}
