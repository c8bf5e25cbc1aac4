/*
 * Holds an app's configuration in public mutable fields that callers, such as an
 * AbsApplication.onConfigure override, set directly, and each getter returns its field as is.
 * Strings are resolved through LocalizedStrings with the context given at construction. Fields
 * never assigned read as null, and iconId reads as 0.
 */
package com.drabedex.abs.ii.lib.application;

import android.content.Context;

import com.drabedex.abs.ii.lib.fragmentswitch.FragmentProvider;
import com.drabedex.abs.ii.lib.text.LocalizedStrings;
import com.drabedex.utils.components.Component;

public final class AppConfigImpl implements AppConfig {
    /**
     * Used only by getString; AbsApplication passes getApplicationContext() here.
     */
    private Context context;
    public AppConfigImpl(Context context) {
        this.context = context;
    }

    @Override
    public final String getString(int id) {
        return LocalizedStrings.getString(id, context);
    }

    /**
     * Has no getter in AppConfig, so code that holds only the interface or an AppConfigWrapper
     * cannot read it.
     */
    public int iconId;
    public String reminderAction;
    public String trackingId;
    public FragmentProvider fragmentProvider;
    public Component soundActions;
    public Class<?> mainActivity;
    public Class<?> settingsActivity;
    public Class<?> launcherActivity;
    public Class<?> soundService;

    @Override
    public final FragmentProvider getFragmentProvider() {
        return fragmentProvider;
    }

    @Override
    public final Class<?> getMainActivity() {
        return mainActivity;
    }
    @Override
    public final Class<?> getSettingsActivity() {
        return settingsActivity;
    }
    @Override
    public final Class<?> getLauncherActivity() {
        return launcherActivity;
    }
    @Override
    public final Class<?> getSoundService() {
        return soundService;
    }

    @Override
    public final String getReminderAction() {
        return reminderAction;
    }

    @Override
    public final String getTrackingId() {
        return trackingId;
    }

    @Override
    public final Component getSoundActions() {
        return soundActions;
    }
}
