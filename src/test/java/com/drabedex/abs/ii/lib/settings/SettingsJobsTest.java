package com.drabedex.abs.ii.lib.settings;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.WindowManager;
import android.widget.ListView;

import com.drabedex.abs.ii.lib.R;
import com.drabedex.abs.ii.lib.application.AbsApplication;
import com.drabedex.abs.ii.lib.fragmentswitch.FragmentSwitcher;
import com.drabedex.abs.ii.lib.screens.PreferenceSettingsFragment;
import com.drabedex.abs.ii.lib.settings2.ExerciseSettings;
import com.drabedex.abs.ii.lib.settings2.FirstRunPrefs;
import com.drabedex.abs.ii.lib.settings2.MiscPrefs;
import com.drabedex.abs.ii.lib.workout.levels.BaseLevel;
import com.drabedex.abs.ii.lib.workout.levels.LevelFactory;
import com.drabedex.abs.ii.lib.workout.levels.LevelId;
import com.drabedex.abs.ii.pro.ProMainActivity;
import com.drabedex.preference.Preference;
import com.drabedex.preference.PreferenceResources;
import com.drabedex.task.countdown.info.CountdownInfo;
import com.drabedex.ui.picker.number.NumberPicker;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class SettingsJobsTest {
    private ProMainActivity activity;

    private Fragment content() {
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
        return activity.getSupportFragmentManager().findFragmentById(R.id.dann_eeoDtkufph);
    }

    /** Starts the main activity and opens the settings hub (mode 5), as its drawer item does. */
    private void openHub() {
        // The drawer has been seen before ("aw"), so it does not open over the screen.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit().putBoolean("aw", true).commit();
        activity = Robolectric.buildActivity(ProMainActivity.class).setup().get();
        FragmentSwitcher.show(5, activity.findViewById(R.id.dann_eeoDtkufph), activity.getSupportFragmentManager(),
                AbsApplication.getInstance().appConfig.getTheme(), new Bundle(), activity);
    }

    private void tap(int rowId) {
        ((Preference) content().getView().findViewById(rowId)).outerContainer.performClick();
        content();
    }

    private void pick(int rowId, int index) {
        tap(rowId);
        ListView list = ShadowDialog.getLatestDialog().findViewById(android.R.id.list);
        list.performItemClick(null, index, index);
    }

    private void pickNumber(int rowId, int value) {
        tap(rowId);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((NumberPicker) dialog.findViewById(PreferenceResources.Ids.prfNumberPicker_pckNumber)).setSelectedValue(value);
        dialog.findViewById(R.id.drabedexDialog_btnPositive).performClick();
    }

    @Test
    public void theSettingsHubOpensEachScreen() {
        openHub();
        Object[][] rows = {{R.id.jeytagki_hvnqmcnjUI, GeneralSettingsFragment.class}, {R.id.jeytagki_toyogxzvs, SettingsFragment.class},
                {R.id.jeytagki_gvgfrsli, AlarmWeekdaysFragment.class}, {R.id.jeytagki_rfokxsvnnTtk, TtsSettingsFragment.class}};
        for (Object[] row : rows) {
            tap((Integer) row[0]);
            assertEquals(row[1], content().getClass());
            activity.onBackPressed();
            assertEquals(PreferenceSettingsFragment.class, content().getClass());
        }
    }

    @Test
    public void workoutSettingsAreStoredAndTheNextLevelIsBuiltFromThem() {
        openHub();
        tap(R.id.jeytagki_toyogxzvs);
        tap(R.id.rbxSwmxynvj_qkaEeaglwBiuph);                 // beat sound off
        pick(R.id.rbxSwmxynvj_iwiSgefkBkiqkCfokxsvnn, 2);     // warning: 3 s
        pick(R.id.rbxSwmxynvj_iwiScobEpxvsihvTfqt, 0);        // slow: 1.0 s a repetition
        pick(R.id.rbxSwmxynvj_iwiNfrradEburrzmbTxtv, 4);      // average: 3.0 s
        pick(R.id.rbxSwmxynvj_iwiFrsyEpxvsihvTfqt, 3);        // fast: 2.5 s
        pickNumber(R.id.rbxSwmxynvj_kfgWfrpommPheerlbTxtv, 7); // preparation: 7 s
        tap(R.id.rbxSwmxynvj_qkaSbiuFakwjEmvlzmhlPrjpskejide);
        tap(R.id.rbxSwmxynvj_qkaSbiuEpxvsihvPoiehiayiggAvttiBoipr);
        int[] reps = {R.id.rbxSwmxynvj_kfgEoewcali01PiymeglTire, R.id.rbxSwmxynvj_kfgEoewcali02PiymeglTire,
                R.id.rbxSwmxynvj_kfgEoewcali03PiymeglTire, R.id.rbxSwmxynvj_kfgEoewcali04PiymeglTire,
                R.id.rbxSwmxynvj_kfgEoewcali05PiymeglTire, R.id.rbxSwmxynvj_kfgEoewcali06PiymeglTire,
                R.id.rbxSwmxynvj_kfgEoewcali07PiymeglTire};
        for (int i = 0; i < 7; i++)
            pickNumber(reps[i], i + 1);

        assertEquals(false, MiscPrefs.isOnboardingEnabled(activity));
        assertEquals("3", MiscPrefs.getRepeatCount(activity));
        for (int i = 0; i < 7; i++)
            assertEquals(i + 1, ExerciseSettings.getExerciseReps(i + 1, activity));
        BaseLevel level = LevelFactory.buildLevel(LevelId.LEVEL_1, activity);
        StringBuilder steps = new StringBuilder();
        for (CountdownInfo item : level.items)
            steps.append(item.getPriority()).append(':').append(item.getTimeLeft(activity)).append(' ');
        // type:ms. Preparation 7 s; no warning before the first exercise (skip toggle) nor after
        // the break (other skip toggle); warnings of 3 and 2 repetitions; 3.0, 1.0 and 2.5 s a repetition.
        assertEquals("3:7000 0:75000 1:15000 0:60000 2:3000 0:25000 2:2000 0:25000 4:0", steps.toString().trim());
    }

    @Test
    public void generalSettingsSwitchTheLanguageAndShapeTheWorkoutScreen() {
        openHub();
        tap(R.id.jeytagki_hvnqmcnjUI);
        pick(R.id.jeytagkiUx_fpxAwgLfnynewe, 8);              // Deutsch
        assertEquals("de", activity.getResources().getConfiguration().locale.getLanguage());
        assertEquals(View.GONE, content().getView().findViewById(R.id.rbxSwmxynvj_qkaUjeTateijLppirx).getVisibility());
        // Each toggle is turned from its default: hide the action bar off (on for this 320x470
        // screen), full screen on, keep the screen on off.
        tap(R.id.rbxSwmxynvj_qkaHzdjAummenBrl);
        tap(R.id.rbxSwmxynvj_qkaFllqsukiunMfxb);
        tap(R.id.rbxSwmxynvj_qkaKveuSukiunOe);

        Bundle level = new Bundle();
        level.putInt("l", 1);
        FragmentSwitcher.show(4, activity.findViewById(R.id.dann_eeoDtkufph), activity.getSupportFragmentManager(),
                AbsApplication.getInstance().appConfig.getTheme(), level, activity);
        content();
        int flags = activity.getWindow().getAttributes().flags;
        assertEquals(true, activity.getSupportActionBar().isShowing());
        assertEquals(WindowManager.LayoutParams.FLAG_FULLSCREEN, flags & WindowManager.LayoutParams.FLAG_FULLSCREEN);
        assertEquals(0, flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    @Test
    @Config(qualifiers = "large")
    public void onALargeScreenTheLayoutToggleStoresAndClosesTheActivity() {
        openHub();
        tap(R.id.jeytagki_hvnqmcnjUI);
        tap(R.id.rbxSwmxynvj_qkaUjeTateijLppirx);
        assertEquals(false, FirstRunPrefs.isSupportedDevice(activity));
        assertEquals(true, activity.isFinishing());
    }
}
