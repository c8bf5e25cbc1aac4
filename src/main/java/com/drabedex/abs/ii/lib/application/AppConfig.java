/*
 * Declares the per-app settings and component classes read through AbsApplication's config,
 * together with getString(int) lookup by id inherited from StringResolver; AppConfigImpl holds the
 * values and AppConfigWrapper forwards them from another instance.
 */
package com.drabedex.abs.ii.lib.application;

import com.drabedex.abs.ii.lib.fragmentswitch.FragmentProvider;
import com.drabedex.utils.components.Component;
import com.drabedex.utils.system.android.strings.StringResolver;

public interface AppConfig extends StringResolver {
    String getReminderAction();
    String getTrackingId();
    FragmentProvider getFragmentProvider();
    Component getSoundActions();
    Class<?> getMainActivity();
    Class<?> getSettingsActivity();
    Class<?> getLauncherActivity();
    Class<?> getSoundService();
}
