/*
 * Shows the screen for a numeric fragment mode in one content container. switchTo forwards the
 * stored context, manager, provider and view to the static show. show records the mode in
 * FragmentMode first, then sets the action bar and full-screen window flags and notifies a
 * StateListener context. Last, it keeps the fragment already in the container if its type matches
 * the mode, or else commits a replacement. Mode 4 is the workout screen, mode 30 takes its
 * fragment from the FragmentProvider, and unlisted modes change the state but no fragment.
 */
package com.drabedex.abs.ii.lib.fragmentswitch;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.WindowManager;

import com.drabedex.abs.ii.lib.ResourceIds;
import com.drabedex.abs.ii.lib.screens.AboutFragment;
import com.drabedex.abs.ii.lib.screens.AboutFragment2;
import com.drabedex.abs.ii.lib.screens.BaseTitledFragment;
import com.drabedex.abs.ii.lib.screens.ExtendedPagerFragment;
import com.drabedex.abs.ii.lib.screens.ExtraFragment;
import com.drabedex.abs.ii.lib.screens.PermissionFragment;
import com.drabedex.abs.ii.lib.screens.PreferenceListFragment;
import com.drabedex.abs.ii.lib.screens.PreferenceSettingsFragment;
import com.drabedex.abs.ii.lib.screens.ViewPagerTabsFragment;
import com.drabedex.abs.ii.lib.screens.WorkoutFragment;
import com.drabedex.abs.ii.lib.fragment.exception.FragmentAccessException;
import com.drabedex.abs.ii.lib.fragment.exception.FragmentNotFoundException;
import com.drabedex.abs.ii.lib.fragment.exception.FragmentStateException;
import com.drabedex.abs.ii.lib.settings.AlarmWeekdaysFragment;
import com.drabedex.abs.ii.lib.settings.GeneralSettingsFragment;
import com.drabedex.abs.ii.lib.settings.SettingsFragment;
import com.drabedex.abs.ii.lib.settings.TtsSettingsFragment;
import com.drabedex.abs.ii.lib.ttscheck.TtsCheckFragment;
import com.drabedex.abs.ii.lib.settings2.PlaybackSettings;
import com.drabedex.android.listener.StateListener;
import com.drabedex.utils.callback.Callback;

/**
 * Switches the fragment shown in the content container according to the fragment mode.
 */
public final class FragmentSwitcher {
    /**
     * Must be both a FragmentActivity and an AppCompatActivity with a support action bar, because
     * show casts it to both.
     */
    private final Context context;
    private final FragmentManager fragmentManager;
    private final FragmentProvider provider;
    /**
     * Container view whose visibility decides whether show touches fragments at all; a null view
     * skips the fragment step.
     */
    private final View view;

    public FragmentSwitcher(Context context, FragmentManager fragmentManager, FragmentProvider screenProvider, View view) {
        this.context = context;
        this.fragmentManager = fragmentManager;
        this.provider = screenProvider;
        this.view = view;
    }

    /**
     * @param mode Fragment mode
     */
    public final void switchTo(int mode) {
        // Always passes an empty Bundle, so fragments created through switchTo get no arguments.
        show(mode, view, fragmentManager, provider, new Bundle(), context);
    }

    /**
     * @param mode            Fragment mode
     * @param view            Container view; the fragment is replaced only while it is visible
     * @param fragmentManager Fragment manager
     * @param screenProvider  Fragment provider
     * @param bundle          Arguments for a newly created fragment, used if not empty
     * @param context         Context
     */
    public static void show(int mode, View view, FragmentManager fragmentManager, FragmentProvider screenProvider, Bundle bundle, Context context) {
        // Read before any change: with a null or hidden view the mode and window flags still
        // change below, but no fragment is replaced.
        boolean viewNotNullVisible = (view != null && view.getVisibility() == View.VISIBLE);
        // Mode 4 shows the workout screen full screen
        boolean newModeIsExerciseMode = mode == 4;

        // Set first, so every later FragmentMode.getMode read in this call returns mode.
        FragmentMode.setMode(mode);

        FragmentActivity fragmentActivity = (FragmentActivity) context;
        if (newModeIsExerciseMode) {
            // Hiding the action bar and going full screen depend on two separate playback
            // settings; with neither set, mode 4 leaves the window as it is.
            if (PlaybackSettings.isActionBarHidden(fragmentActivity))
                ((AppCompatActivity) fragmentActivity).getSupportActionBar().hide();
            if (PlaybackSettings.isFullScreen(fragmentActivity)) {
                fragmentActivity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                // FLAG_FORCE_NOT_FULLSCREEN, added by any earlier non-workout call, overrides
                // FLAG_FULLSCREEN, so it has to be cleared for full screen to take effect.
                fragmentActivity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
            }
        } else {
            ((AppCompatActivity) fragmentActivity).getSupportActionBar().show();
            // Every other mode undoes the workout layout: the action bar returns,
            // force-not-fullscreen is added and fullscreen is removed.
            fragmentActivity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
            fragmentActivity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }

        // Because the mode was already set, this equals mode != 4, the opposite of
        // newModeIsExerciseMode.
        boolean closing = FragmentMode.getMode() != 4;
        if (closing) {
            if (context instanceof Callback) {
                ((FragmentActivity) context).runOnUiThread(new Runnable() {
                    public final void run() {
                    }
                });
            }

            // A StateListener context hears onClosed for every non-workout mode, and hears
            // onOpened for mode 4 only when the setting hides the action bar.
            if (context instanceof StateListener)
                ((StateListener) context).onClosed();
        } else if (PlaybackSettings.isActionBarHidden(context) && context instanceof StateListener)
            ((StateListener) context).onOpened();

        if (viewNotNullVisible) {
            try {
                int currentFragmentMode = FragmentMode.getMode();

                // The chain below only validates the fragment already in the container; a type
                // mismatch, an empty container or an unknown mode throws FragmentStateException to
                // reach the replacement path.
                Fragment fragment = fragmentManager.findFragmentById(ResourceIds.id.dann_eeoDtkufph);

                // For example, switchTo(26) while a GeneralSettingsFragment is shown passes the
                // check and nothing is committed; with an AboutFragment shown, a new
                // GeneralSettingsFragment replaces it.
                if (fragment == null) {
                    throw new FragmentStateException();
                } else if (23 == currentFragmentMode) {
                    if (!(fragment instanceof PermissionFragment))
                        throw new FragmentStateException();
                } else if (0 == currentFragmentMode) {
                    if (!(fragment instanceof AboutFragment))
                        throw new FragmentStateException();
                } else if (2 == currentFragmentMode) {
                    if (!(fragment instanceof ViewPagerTabsFragment))
                        throw new FragmentStateException();
                } else if (3 == currentFragmentMode) {
                    if (!(fragment instanceof ExtendedPagerFragment))
                        throw new FragmentStateException();
                } else if (4 == currentFragmentMode) {
                    // Mode 4 accepts any WorkoutFragment, so a TtsCheckFragment created below for
                    // mode 4 is kept on a repeat call instead of being recreated.
                    if (!(fragment instanceof WorkoutFragment))
                        throw new FragmentStateException();
                } else if (5 == currentFragmentMode) {
                    if (!(fragment instanceof PreferenceSettingsFragment))
                        throw new FragmentStateException();
                } else if (24 == currentFragmentMode) {
                    if (!(fragment instanceof SettingsFragment))
                        throw new FragmentStateException();
                } else if (25 == currentFragmentMode) {
                    if (!(fragment instanceof AlarmWeekdaysFragment))
                        throw new FragmentStateException();
                } else if (26 == currentFragmentMode) {
                    if (!(fragment instanceof GeneralSettingsFragment))
                        throw new FragmentStateException();
                } else if (27 == currentFragmentMode) {
                    if (!(fragment instanceof TtsSettingsFragment))
                        throw new FragmentStateException();
                } else if (28 == currentFragmentMode) {
                    if (!(fragment instanceof AboutFragment2))
                        throw new FragmentStateException();
                } else if (30 == currentFragmentMode) {
                    // Mode 30 accepts any BaseTitledFragment in the container, so the provider is
                    // asked only when the container holds some other type.
                    if (!(fragment instanceof BaseTitledFragment))
                        throw new FragmentStateException();
                } else if (31 == currentFragmentMode) {
                    if (!(fragment instanceof PreferenceListFragment))
                        throw new FragmentStateException();
                } else if (32 == currentFragmentMode) {
                    if (!(fragment instanceof ExtraFragment))
                        throw new FragmentStateException();
                } else {
                    throw new FragmentStateException();
                }
            } catch (FragmentStateException e) {
                try {
                    // Same mode as checked above, since nothing in this call changes it after
                    // setMode.
                    int currentFragmentMode = FragmentMode.getMode();

                    Fragment fragment;
                    // Each mode maps to the fragment type its check expects, except mode 4, which
                    // gets TtsCheckFragment, a subclass of WorkoutFragment.
                    if (23 == currentFragmentMode)
                        fragment = new PermissionFragment();
                    else if (0 == currentFragmentMode)
                        fragment = new AboutFragment();
                    else if (2 == currentFragmentMode)
                        fragment = new ViewPagerTabsFragment();
                    else if (3 == currentFragmentMode)
                        fragment = new ExtendedPagerFragment();
                    else if (4 == currentFragmentMode)
                        fragment = new TtsCheckFragment();
                    else if (5 == currentFragmentMode)
                        fragment = new PreferenceSettingsFragment();
                    else if (24 == currentFragmentMode)
                        fragment = new SettingsFragment();
                    else if (25 == currentFragmentMode)
                        fragment = new AlarmWeekdaysFragment();
                    else if (26 == currentFragmentMode)
                        fragment = new GeneralSettingsFragment();
                    else if (27 == currentFragmentMode)
                        fragment = new TtsSettingsFragment();
                    else if (28 == currentFragmentMode)
                        fragment = new AboutFragment2();
                    else if (30 == currentFragmentMode)
                        fragment = screenProvider.createFragment();
                    else if (31 == currentFragmentMode)
                        fragment = new PreferenceListFragment();
                    else if (32 == currentFragmentMode)
                        fragment = new ExtraFragment();
                    else
                        throw new FragmentNotFoundException(currentFragmentMode);

                    // Arguments are attached only when the caller supplied some; bundle must not
                    // be null here, since size() is called on it.
                    if (bundle.size() != 0)
                        fragment.setArguments(bundle);

                    FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                    // replace drops every fragment added to the container before adding the new
                    // one.
                    fragmentTransaction.replace(ResourceIds.id.dann_eeoDtkufph, fragment);

                    try {
                        // Allowing state loss, the replacement also runs after the activity has
                        // saved its state, so it matches FragmentMode and the window flags.
                        fragmentTransaction.commitAllowingStateLoss();
                    } catch (IllegalStateException e2) {
                        // A failed commit is only printed; the mode and window flags set above
                        // stay changed.
                        e2.printStackTrace();
                    }
                } catch (FragmentNotFoundException e2) {
                    // Reached for modes with no fragment, such as 1 or 29: the stack trace is
                    // printed and the container keeps its current fragment.
                    e2.printStackTrace();
                }
            }
        } else {
            // A null or hidden container view also only prints a stack trace and leaves the
            // current fragment in place.
            try {
                throw new FragmentAccessException();
            } catch (FragmentAccessException e) {
                e.printStackTrace();
            }
        }
    }
}
