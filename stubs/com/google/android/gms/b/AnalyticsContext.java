// Part of the analytics stand-in (see c.java): the application context and the analytics
// instance that the trackers share.
package com.google.android.gms.b;

import android.content.Context;

public final class AnalyticsContext {
    public final Context a;
    private final c analytics;

    AnalyticsContext(Context context, c analytics) {
        this.a = context;
        this.analytics = analytics;
    }

    public c d() {
        return analytics;
    }
}
