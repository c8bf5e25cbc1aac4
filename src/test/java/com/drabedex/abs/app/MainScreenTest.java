/*
 * Robolectric tests that drive the main screen from a prepared state in the default and "abcd_2"
 * preferences. Each test starts ProBaseActivity through start(), runs the main looper until idle
 * and checks the visible fragment, the menus, the started intents and the stored preferences. The
 * preferences carry over between starts within one test, which the back and rate-prompt tests use
 * to step through counters. Times are relative to System.currentTimeMillis, so the day checks hold
 * whenever the suite runs.
 */
package com.drabedex.abs.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.support.design.widget.NavigationView;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.View;

import com.drabedex.abs.ii.lib.R;
import com.drabedex.abs.ii.lib.application.AbsApplication;
import com.drabedex.abs.ii.lib.fragmentswitch.FragmentMode;
import com.drabedex.abs.ii.lib.fragmentswitch.FragmentSwitcher;
import com.drabedex.abs.ii.lib.screens.AboutFragment;
import com.drabedex.abs.ii.lib.screens.AboutFragment2;
import com.drabedex.abs.ii.lib.screens.ExtendedPagerFragment;
import com.drabedex.abs.ii.lib.screens.PermissionFragment;
import com.drabedex.abs.ii.lib.screens.PreferenceSettingsFragment;
import com.drabedex.abs.ii.lib.screens.ViewPagerTabsFragment;
import com.drabedex.abs.ii.pro.ProBaseActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/** Jobs 4-7 on the main screen: drawer, options menu, back and the rate prompt. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest
{
    /**
     * One day in milliseconds, used to shift stored launch times by whole days.
     */
    private static final long DAY = 24L * 60 * 60 * 1000;

    private static SharedPreferences prefs()
    {
        return PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
    }

    private static SharedPreferences ratePrefs()
    {
        return RuntimeEnvironment.getApplication().getSharedPreferences("abcd_2", 0);
    }

    /** A later start: not the first run, and the drawer has been opened once before. */
    private static ProBaseActivity start()
    {
        // These two writes must come before the activity is built, because the activity reads them
        // while it starts up.
        RuntimeEnvironment.getApplication().getSharedPreferences("cxappver", 0).edit().putInt("f", 1).commit();
        prefs().edit().putBoolean("aw", true).commit();
        ProBaseActivity activity = Robolectric.buildActivity(ProBaseActivity.class).setup().get();
        // Runs posted startup work, such as fragment transactions and dialogs, before the test
        // inspects the screen.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static Fragment content(ProBaseActivity activity)
    {
        // The fragment currently in the content container, which the switching code replaces.
        return activity.getSupportFragmentManager().findFragmentById(R.id.dann_eeoDtkufph);
    }

    /** Runs the drawer's slide as frames drawn on a device would. */
    private static void settle(DrawerLayout drawer)
    {
        // 60 steps of 16 ms give about a second of looper time, enough for the drawer's open or
        // close animation to finish.
        for (int i = 0; i < 60; i++)
        {
            drawer.computeScroll();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
        }
    }

    @Test
    public void drawerOpensEachVisibleSectionAndChecksIt()
    {
        ProBaseActivity activity = start();
        DrawerLayout drawer = activity.findViewById(R.id.urfwwk_banfoq);
        NavigationView navigation = activity.findViewById(R.id.cekt_wvqwti);
        Menu menu = navigation.getMenu();
        // These two drawer items must be hidden in this build.
        assertFalse(menu.findItem(R.id.desu_fshe).isVisible());
        assertFalse(menu.findItem(R.id.desu_zijPgf).isVisible());

        Object[][] sections = {{R.id.desu_tfeui_uywxp, AboutFragment.class}, {R.id.desu_xburrzmbw, ViewPagerTabsFragment.class},
                {R.id.desu_lgxeslfb, ExtendedPagerFragment.class}, {R.id.desu_lijtxeap, PreferenceSettingsFragment.class},
                {R.id.desu_pshkdln_wtsvcyoj, PermissionFragment.class}};
        // Each section reopens the drawer with the home button, picks the item and checks three
        // things: the drawer closes, the matching fragment is shown and only that item is checked.
        for (Object[] section : sections)
        {
            shadowOf(activity).clickMenuItem(android.R.id.home);
            settle(drawer);
            assertTrue(drawer.isDrawerOpen(navigation));
            menu.performIdentifierAction((Integer) section[0], 0);
            settle(drawer);
            assertFalse(drawer.isDrawerOpen(navigation));
            assertEquals(section[1], content(activity).getClass());
            for (int i = 0; i < menu.size(); i++)
                assertEquals(menu.getItem(i).getItemId() == (Integer) section[0], menu.getItem(i).isChecked());
        }
    }

    @Test
    public void optionsMenuItemsOpenTheAboutPageShareAndLinks()
    {
        ProBaseActivity activity = start();
        Menu menu = ((Toolbar) activity.findViewById(R.id.dann_mselqrl)).getMenu();
        // The toolbar item dannMxrk_iiukwahke_ahi must be hidden.
        assertFalse(menu.findItem(R.id.dannMxrk_iiukwahke_ahi).isVisible());

        menu.performIdentifierAction(R.id.dannMxrk_bflb_pifuyAhi, 0);
        shadowOf(Looper.getMainLooper()).idle();
        // Picking that item must set FragmentMode 28, show AboutFragment2 and leave no drawer item
        // checked.
        assertEquals(28, FragmentMode.getMode());
        assertTrue(content(activity) instanceof AboutFragment2);
        Menu drawer = ((NavigationView) activity.findViewById(R.id.cekt_wvqwti)).getMenu();
        for (int i = 0; i < drawer.size(); i++)
            assertFalse(drawer.getItem(i).isChecked());

        menu.performIdentifierAction(R.id.dannMxrk_bflb_horrj, 0);
        // Sharing starts a chooser whose wrapped intent is an ACTION_SEND with text.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertNotNull(share.getStringExtra(Intent.EXTRA_TEXT));

        int[] links = {R.id.dannMxrk_uffislUj_tnFtgubdfe, R.id.dannMxrk_uffislUj_tnTpmjtti, R.id.dannMxrk_uffislUj_tnGhswltPfrw};
        String[] hosts = {"www.facebook.com", "twitter.com", "plus.google.com"};
        // The three link items, in order, must open VIEW intents to these hosts.
        for (int i = 0; i < links.length; i++)
        {
            menu.performIdentifierAction(links[i], 0);
            Intent link = shadowOf(activity).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, link.getAction());
            assertEquals(hosts[i], link.getData().getHost());
        }
    }

    private static void show(ProBaseActivity activity, int mode)
    {
        // Switches content straight to a fragment mode, bypassing the drawer, through the app's
        // fragment provider.
        FragmentSwitcher.show(mode, activity.findViewById(R.id.dann_eeoDtkufph), activity.getSupportFragmentManager(),
                AbsApplication.getInstance().appConfig.getFragmentProvider(), new Bundle(), activity);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void backLeadsToTheSettingsHubOrTheLevelListThenOutWithADialogOnTheEleventhExit()
    {
        ProBaseActivity activity = start();
        // After each mode, back must lead to PermissionFragment for modes 0, 5 and 28 and to
        // PreferenceSettingsFragment for the others.
        for (int mode : new int[]{24, 25, 26, 27, 0, 5, 28})
        {
            show(activity, mode);
            activity.onBackPressed();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(mode == 0 || mode == 5 || mode == 28 ? PermissionFragment.class : PreferenceSettingsFragment.class,
                    content(activity).getClass());
        }
        // With ag_2 set to 9, back from the hub must finish the activity with no dialog.
        prefs().edit().putInt("ag_2", 9).commit();
        activity.onBackPressed();
        assertTrue(activity.isFinishing());

        // The next start reuses the stored preferences, and this time back must show the dialog
        // tagged "z" instead of finishing.
        activity = start();
        activity.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(activity.isFinishing());
        ((DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("z")).getDialog()
                .findViewById(com.drabedex.dialog.R.id.drabedexDialog_btnPositive).performClick();
        // Its positive button must open the externalLinkUrl string; after that, back finishes
        // normally.
        assertEquals(activity.getString(R.string.externalLinkUrl), shadowOf(activity).getNextStartedActivity().getDataString());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void noExitDialogInPolish()
    {
        // With bd set to "pl", back must finish with no "z" dialog, even though ag_2 is 10, and
        // af_2 must be set afterwards.
        prefs().edit().putString("bd", "pl").putInt("ag_2", 10).commit();
        ProBaseActivity activity = start();
        activity.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("z"));
        assertTrue(prefs().getBoolean("af_2", false));
    }

    /**
     * The activity from the latest ratePrompt call, so the test can read what that activity
     * started.
     */
    private static ProBaseActivity shown;

    /** Starts the main screen and returns the rate prompt if this start showed one. */
    private static Dialog ratePrompt(long launches, long daysSinceFirst)
    {
        // Stores one launch fewer than requested, so the start inside this call is expected to
        // bring the count to launches. Example: ratePrompt(10, 8) stores 9 and a first launch 8
        // days ago.
        ratePrefs().edit().putLong("abcdef_1", launches - 1).putLong("abcdefg", System.currentTimeMillis() - daysSinceFirst * DAY).commit();
        Dialog before = ShadowDialog.getLatestDialog();
        shown = start();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Counts a dialog only if it is a different object from the latest dialog before the start
        // and it is showing.
        return dialog != before && dialog != null && dialog.isShowing() ? dialog : null;
    }

    /** Taps a button only if it lies inside the dialog's window, below a message that shows. */
    private static void answer(Dialog prompt, int button)
    {
        View view = prompt.findViewById(button);
        int[] at = new int[2];
        view.getLocationInWindow(at);
        // The button must have a height and fit inside the dialog window, so a click here matches
        // one a user can make.
        assertTrue(view.getHeight() > 0 && at[1] + view.getHeight() <= prompt.getWindow().getDecorView().getHeight());
        assertTrue(prompt.findViewById(com.drabedex.dialog.R.id.drabedexDialog_message).getHeight() > 0);
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Native graphics measure the labels as a device does, so "Remind me later" stacks the buttons. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void ratePromptComesAfterTenLaunchesAndSevenDaysAndStoresItsAnswers()
    {
        // Nine launches, or only six days, must not bring the prompt.
        assertNull(ratePrompt(9, 8));
        assertNull(ratePrompt(10, 6));

        // The neutral answer must move the stored first launch to about three days ago, within
        // half a day, and leave abcde_2 false.
        answer(ratePrompt(10, 8), com.drabedex.dialog.R.id.drabedexDialog_btnNeutral);
        long firstLaunch = ratePrefs().getLong("abcdefg", 0);
        assertTrue(Math.abs(System.currentTimeMillis() - 3 * DAY - firstLaunch) < DAY / 2);
        assertFalse(ratePrefs().getBoolean("abcde_2", false));

        // The negative answer sets abcde_2, and after that even 10 launches and 8 days bring no
        // prompt.
        answer(ratePrompt(10, 8), com.drabedex.dialog.R.id.drabedexDialog_btnNegative);
        assertTrue(ratePrefs().getBoolean("abcde_2", false));
        assertNull(ratePrompt(10, 8));

        // Clearing abcde_2 again lets the prompt return, so the positive answer can be tested.
        ratePrefs().edit().putBoolean("abcde_2", false).commit();
        Dialog prompt = ratePrompt(10, 8);
        answer(prompt, com.drabedex.dialog.R.id.drabedexDialog_btnPositive);
        assertTrue(ratePrefs().getBoolean("abcde_2", false));
        // The positive answer must set abcde_2 and open the app's market details page.
        assertEquals("market://details?id=com.drabedex.abs.ii.pro", shadowOf(shown).getNextStartedActivity().getDataString());
    }
}
