/*
 * Checks FragmentSwitcher.show, which puts the screen for a numeric mode into the main activity's
 * container through the application's fragment provider. One test walks a table of modes and
 * checks the fragment class each one leaves in the container. The other switches through two pager
 * screens and back to show that nothing is left behind in the activity's fragment manager.
 */
package com.drabedex.abs.ii.lib.fragmentswitch;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;

import com.drabedex.abs.ii.lib.R;
import com.drabedex.abs.ii.lib.application.AbsApplication;
import com.drabedex.abs.ii.lib.features.config.ConfigProvider;
import com.drabedex.abs.ii.lib.screens.AboutFragment;
import com.drabedex.abs.ii.lib.screens.AboutFragment2;
import com.drabedex.abs.ii.lib.screens.ExtendedPagerFragment;
import com.drabedex.abs.ii.lib.screens.ExtraFragment;
import com.drabedex.abs.ii.lib.screens.PermissionFragment;
import com.drabedex.abs.ii.lib.screens.PreferenceListFragment;
import com.drabedex.abs.ii.lib.screens.PreferenceSettingsFragment;
import com.drabedex.abs.ii.lib.screens.ViewPagerTabsFragment;
import com.drabedex.abs.ii.lib.settings.AlarmWeekdaysFragment;
import com.drabedex.abs.ii.lib.settings.GeneralSettingsFragment;
import com.drabedex.abs.ii.lib.settings.SettingsFragment;
import com.drabedex.abs.ii.lib.settings.TtsSettingsFragment;
import com.drabedex.abs.ii.lib.ttscheck.TtsCheckFragment;
import com.drabedex.abs.ii.pro.ProMainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FragmentSwitcherTest {
    @Test
    public void eachModeOpensItsScreenInTheMainActivitysContainer() {
        ProMainActivity activity = Robolectric.buildActivity(ProMainActivity.class).setup().get();
        // Each row pairs a mode number with the fragment class expected in the container; modes
        // not listed are not exercised.
        Object[][] screens = {
                {0, AboutFragment.class}, {2, ViewPagerTabsFragment.class}, {3, ExtendedPagerFragment.class},
                {4, TtsCheckFragment.class}, {5, PreferenceSettingsFragment.class}, {23, PermissionFragment.class},
                {24, SettingsFragment.class}, {25, AlarmWeekdaysFragment.class}, {26, GeneralSettingsFragment.class},
                {27, TtsSettingsFragment.class}, {28, AboutFragment2.class}, {30, ConfigProvider.class},
                {31, PreferenceListFragment.class}, {32, ExtraFragment.class}};
        for (Object[] screen : screens) {
            // The workout (mode 4) is opened with the level index, as a level row opens it.
            Bundle level = new Bundle();
            if ((Integer) screen[0] == 4)
                level.putInt("l", 0);
            // The arguments are the mode, the container view, the activity's fragment manager, the
            // provider from the app configuration, the bundle and the activity.
            FragmentSwitcher.show((Integer) screen[0], activity.findViewById(R.id.dann_eeoDtkufph),
                    activity.getSupportFragmentManager(), AbsApplication.getInstance().appConfig.getFragmentProvider(), level, activity);
            // The switch commits a fragment transaction, and idling the main looper applies it
            // before the lookup.
            shadowOf(Looper.getMainLooper()).idle();
            // The message names the mode, so a failure shows which row of the table broke.
            assertEquals("mode " + screen[0], screen[1],
                    activity.getSupportFragmentManager().findFragmentById(R.id.dann_eeoDtkufph).getClass());
        }
    }

    @Test
    public void thePagerScreensTakeTheirPagesAlongWhenTheyAreLeft() {
        ProMainActivity activity = Robolectric.buildActivity(ProMainActivity.class).setup().get();
        // Modes 2 and 3 are the pager screens, and 0 goes back to About.
        for (int mode : new int[]{2, 3, 0}) {
            FragmentSwitcher.show(mode, activity.findViewById(R.id.dann_eeoDtkufph),
                    activity.getSupportFragmentManager(), AbsApplication.getInstance().appConfig.getFragmentProvider(), new Bundle(), activity);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // A single fragment means the activity's manager holds only the current screen, with none
        // of the pagers' pages left attached to it.
        assertEquals(1, activity.getSupportFragmentManager().getFragments().size());
    }
}
