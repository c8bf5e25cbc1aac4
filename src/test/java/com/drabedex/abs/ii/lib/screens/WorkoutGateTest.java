/*
 * Checks that a WorkoutFragment refuses to start under three gate states, and that each refusal
 * leaves a dialog under a known tag. In the starting state the refusal shows dialog "r". After
 * default preferences, the "cap" store and AppFlags.enabled = false are set, it shows "t". With
 * enabled and reviewed both true, it shows "t" again on two tries in a row. Host only supplies the
 * interfaces the fragment's activity must implement, all with empty bodies.
 */
package com.drabedex.abs.ii.lib.screens;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AppCompatActivity;

import com.drabedex.abs.ii.lib.application.AbsApplication;
import com.drabedex.dialog.AppFlags;
import com.drabedex.utils.system.android.activity.PlaybackControls;
import com.drabedex.utils.system.android.fragment.dialog.DialogResultListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = AbsApplication.class)
public class WorkoutGateTest
{
    /**
     * Empty implementations are enough here, because canStart is refused before any playback or
     * dialog result reaches the activity.
     */
    public static class Host extends AppCompatActivity implements PlaybackControls, DialogResultListener
    {
        @Override
        public void pause()
        {
        }

        @Override
        public void stop()
        {
        }

        @Override
        public void onResult(boolean confirmed, DialogFragment dialog)
        {
        }
    }

    public static class Workout extends WorkoutFragment
    {
    }

    /**
     * canStart commits its dialog rather than returning it, so the pending transactions are run
     * before the lookup. The dialog is then removed with commitNow, so the next call can only find
     * a dialog that its own refusal added.
     */
    private static void refused(Workout workout, FragmentManager manager, String dialogTag)
    {
        assertFalse(workout.canStart());
        manager.executePendingTransactions();
        assertNotNull(manager.findFragmentByTag(dialogTag));
        manager.beginTransaction().remove(manager.findFragmentByTag(dialogTag)).commitNow();
    }

    @Test
    public void startIsRefusedOnExpiryLicenceAndUsedUpTrial()
    {
        Host host = Robolectric.buildActivity(Host.class).setup().get();
        Workout workout = new Workout();
        Bundle args = new Bundle();
        // Key "l" with value 1 is the same argument that the other tests pass to open the workout
        // screen of a level.
        args.putInt("l", 1);
        workout.setArguments(args);
        FragmentManager manager = host.getSupportFragmentManager();
        // commitNow attaches the fragment synchronously, so it has an activity and a fragment
        // manager before canStart runs.
        manager.beginTransaction().add(android.R.id.content, workout).commitNow();

        refused(workout, manager, "r");

        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(host);
        prefs.edit().putInt("bj", 10).putLong("bc", 15L).commit();
        host.getSharedPreferences("cap", 0).edit().putLong("a", System.currentTimeMillis()).commit();
        // AppFlags fields are static. These values stay in place for the rest of the process
        // unless another test sets them again.
        AppFlags.enabled = false;
        refused(workout, manager, "t");

        AppFlags.enabled = true;
        AppFlags.reviewed = true;
        refused(workout, manager, "t");
        // A second identical call shows the refusal repeats once the earlier "t" dialog has been
        // removed.
        refused(workout, manager, "t");
    }
}
