// Stand-in for the analytics entry point (an obfuscated Play services class that no registry
// serves): it hands out trackers and keeps the activity-tracking registry the app fills. Nothing
// is sent anywhere.
package com.google.android.gms.b;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import java.util.HashSet;
import java.util.Set;

public final class c {
    private static c instance;

    public final Set<f.a> b = new HashSet<f.a>();
    public boolean c;
    public final AnalyticsContext f;

    private c(Context context) {
        f = new AnalyticsContext(context, this);
    }

    public static synchronized c a(Context context) {
        if (instance == null) {
            instance = new c(context.getApplicationContext());
        }
        return instance;
    }

    public f a(String trackingId) {
        return new f(f, trackingId);
    }

    /** Activity lifecycle callbacks that count the screens each registered tracker sees. */
    public final class b implements Application.ActivityLifecycleCallbacks {
        public void onActivityStarted(Activity activity) {
            for (f.a tracking : c.this.b) {
                tracking.b++;
            }
        }

        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        }

        public void onActivityResumed(Activity activity) {
        }

        public void onActivityPaused(Activity activity) {
        }

        public void onActivityStopped(Activity activity) {
        }

        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        public void onActivityDestroyed(Activity activity) {
        }
    }
}
