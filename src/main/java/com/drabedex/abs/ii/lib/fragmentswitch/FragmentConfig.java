/*
 * Wraps the application-wide config taken from the AbsApplication singleton, and carries the
 * activity and the fragment switcher passed to the constructor alongside it.
 */
package com.drabedex.abs.ii.lib.fragmentswitch;

import android.support.v4.app.FragmentActivity;

import com.drabedex.abs.ii.lib.application.AbsApplication;
import com.drabedex.abs.ii.lib.application.AppConfigWrapper;

public final class FragmentConfig extends AppConfigWrapper {
    public FragmentSwitcher switcher;
    private FragmentActivity activity;

    public FragmentConfig(final FragmentActivity appActivity, final FragmentSwitcher fragmentSwitcher) {
        super(AbsApplication.getInstance().appConfig);
        activity = appActivity;
        switcher = fragmentSwitcher;
    }
}
