/*
 * Implements AppConfig by forwarding every call unchanged to the AppConfig passed to the
 * constructor. All overrides are final, so a subclass can add behaviour but cannot change any of
 * these answers, and a null delegate makes each call throw NullPointerException.
 */
package com.drabedex.abs.ii.lib.application;

import com.drabedex.abs.ii.lib.fragmentswitch.FragmentProvider;
import com.drabedex.utils.components.Component;

public class AppConfigWrapper implements AppConfig {
    /**
     * Set once in the constructor; each call reflects the delegate's state at that moment, so
     * later changes to an AppConfigImpl's fields show through.
     */
    private AppConfig delegate;

    public AppConfigWrapper(AppConfig delegate) {
        this.delegate = delegate;
    }

    @Override
    public final FragmentProvider getFragmentProvider() {
        return delegate.getFragmentProvider();
    }

    @Override
    public final Class<?> getMainActivity() {
        return delegate.getMainActivity();
    }
    @Override
    public final Class<?> getSettingsActivity() {
        return delegate.getSettingsActivity();
    }
    @Override
    public final Class<?> getLauncherActivity() {
        return delegate.getLauncherActivity();
    }

    @Override
    public final String getString(int id) {
        return delegate.getString(id);
    }

    @Override
    public final Class<?> getSoundService() {
        return delegate.getSoundService();
    }

    @Override
    public final String getReminderAction() {
        return delegate.getReminderAction();
    }

    @Override
    public final String getTrackingId() {
        return delegate.getTrackingId();
    }

    @Override
    public final Component getSoundActions() {
        return delegate.getSoundActions();
    }
}
