/*
 * Sets up process-wide state at app start and hands out one cached object per TrackerType.
 * onCreate stores the instance for getInstance, builds an AppConfigImpl on the application
 * context, publishes it as ResolverHolder.resolver, then calls the onConfigure hook before
 * Firebase gets its context. Subclasses fill the config's public fields in onConfigure, and
 * getTracker later reads getTrackingId from it, so the id must be set there before any tracker is
 * requested.
 */
package com.drabedex.abs.ii.lib.application;

import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.support.multidex.MultiDexApplication;
import android.support.v7.app.AppCompatDelegate;

import com.drabedex.utils.system.android.strings.ResolverHolder;
import com.firebase.client.Firebase;

import java.util.HashMap;

public class AbsApplication extends MultiDexApplication {
    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned first so getInstance is non-null for code run from onConfigure; before onCreate
        // it returns null.
        _this = this;
        appConfig = new AppConfigImpl(getApplicationContext());
        ResolverHolder.resolver = appConfig;

        onConfigure(appConfig);

        // Настройка и инициализация Firebase
        Firebase.setAndroidContext(this);
    }

    /**
     * Empty hook for subclasses, called once from onCreate after the resolver has been published.
     */
    public void onConfigure(AppConfigImpl appConfig) {
    }

    // Отслеживает запущенные трекеры.
    HashMap<TrackerType, com.google.android.gms.b.f> trackers = new HashMap<TrackerType, com.google.android.gms.b.f>();
    // Типы используемых трекеров.
    public enum TrackerType {
        APP_TRACKER
    }



    private static AbsApplication _this;
    public static AbsApplication getInstance() {
        return _this;
    }
    public AppConfigImpl appConfig;

    static {
        // Runs once when the class is loaded, before any onCreate.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    // Получение экземпляра используемого трекера
    public final synchronized com.google.android.gms.b.f getTracker(TrackerType trackerType) {
        // Synchronized around a plain HashMap: the first call for a type builds and registers the
        // object, and later calls return that same cached instance.
        if (!trackers.containsKey(trackerType)) {

            com.google.android.gms.b.c analytics = com.google.android.gms.b.c.a(this);
            com.google.android.gms.b.f tracker = analytics.a(appConfig.getTrackingId());

            // Регистрация отслеживания жизненного цикла активностей
            com.google.android.gms.b.f.a activityTracking = tracker.c_3;
            activityTracking.a = true;
            if (activityTracking.b < 0L && !activityTracking.a) {
                com.google.android.gms.b.c registry = activityTracking.e.d();
                registry.b.remove(tracker.c_3);
            } else {
                com.google.android.gms.b.c registry = activityTracking.e.d();
                registry.b.add(tracker.c_3);
                Context context = registry.f.a;
                if (context instanceof Application) {
                    Application application = (Application) context;
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH && !registry.c) {
                        // registry.c is set right after this call, so a later pass with the same
                        // registry skips the registration.
                        application.registerActivityLifecycleCallbacks(registry.new b());
                        registry.c = true;
                    }
                }
            }
            trackers.put(trackerType, tracker);
        }
        return trackers.get(trackerType);
    }

}
