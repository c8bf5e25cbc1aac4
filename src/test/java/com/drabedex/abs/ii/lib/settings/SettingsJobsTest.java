/*
 * Opens the settings hub of ProMainActivity and works through its screens. It checks that each
 * screen opens and that workout options are stored and then used to build a level. It also covers
 * the language and window toggles, the layout toggle on two screen types, weekday reminders
 * through alarms and broadcasts, and the speech screen with one registered TTS engine. Rows are
 * tapped through each Preference's outer container, and list, number and text dialogs are answered
 * through ShadowDialog's latest dialog. content() advances the main looper by 2 s before each
 * lookup, so posted switches, dialogs and background results have landed when the test reads the
 * screen.
 */
package com.drabedex.abs.ii.lib.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.speech.tts.TextToSpeech;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ListView;

import com.drabedex.abs.ii.lib.R;
import com.drabedex.abs.ii.lib.application.AbsApplication;
import com.drabedex.abs.ii.lib.application.Keys;
import com.drabedex.abs.ii.lib.fragmentswitch.FragmentSwitcher;
import com.drabedex.abs.ii.lib.screens.PreferenceSettingsFragment;
import com.drabedex.abs.ii.lib.settings2.ExerciseSettings;
import com.drabedex.abs.ii.lib.settings2.FirstRunPrefs;
import com.drabedex.abs.ii.lib.settings2.PrefsDefaults;
import com.drabedex.abs.ii.lib.settings2.MiscPrefs;
import com.drabedex.abs.ii.lib.workout.levels.BaseLevel;
import com.drabedex.abs.ii.lib.workout.levels.LevelFactory;
import com.drabedex.abs.ii.lib.workout.levels.LevelId;
import com.drabedex.abs.ii.pro.ProMainActivity;
import com.drabedex.abs.lib.tts.SoundFileCache;
import com.drabedex.abs.lib.tts.SpeechCache;
import com.drabedex.task.countdown.settings.tts.TtsSoundFiles;
import com.drabedex.abs.ii.lib.countdown.CountdownConfig;
import com.drabedex.preference.ConditionalTimePreference;
import com.drabedex.preference.ListPreference;
import com.drabedex.preference.Preference;
import com.drabedex.preference.PreferenceResources;
import com.drabedex.task.countdown.info.CountdownInfo;
import com.drabedex.task.countdown.ttsinit.SettingsProvider;
import com.drabedex.ui.picker.number.NumberPicker;
import com.drabedex.utils.time.WeekDays;
import com.sleepbot.datetimepicker.time.RadialPickerLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowTextToSpeech;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class SettingsJobsTest {
    /**
     * One row per weekday, in the order given by WeekDays.getDayOfWeekIndex.
     */
    private static final int[] DAY_ROWS = {R.id.jeytagkiRtdckhty_pwfTbqu01, R.id.jeytagkiRtdckhty_pwfTbqu02, R.id.jeytagkiRtdckhty_pwfTbqu03,
            R.id.jeytagkiRtdckhty_pwfTbqu04, R.id.jeytagkiRtdckhty_pwfTbqu05, R.id.jeytagkiRtdckhty_pwfTbqu06, R.id.jeytagkiRtdckhty_pwfTbqu07};
    /**
     * The controller is kept so the reminders test can send the activity to the background and
     * bring it back.
     */
    private ActivityController<ProMainActivity> controller;
    private ProMainActivity activity;

    private Fragment content() {
        // Every call moves the clock forward 2 s, which is what lets posted work run before the
        // lookup.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
        return activity.getSupportFragmentManager().findFragmentById(R.id.dann_eeoDtkufph);
    }

    /** The process-wide phrase caches would otherwise keep the previous test's files and lengths. */
    @Before
    public void freshCaches() {
        SoundFileCache.instance = null;
        SpeechCache.instance = null;
    }

    /** Starts the main activity and opens the settings hub (mode 5), as its drawer item does. */
    private void openHub() {
        // The drawer has been seen before ("aw"), so it does not open over the screen.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit().putBoolean("aw", true).commit();
        // setup() takes the activity to the resumed state before the hub is switched in.
        controller = Robolectric.buildActivity(ProMainActivity.class).setup();
        activity = controller.get();
        // Mode 5 is the settings hub; the rows tapped next are found in it.
        FragmentSwitcher.show(5, activity.findViewById(R.id.dann_eeoDtkufph), activity.getSupportFragmentManager(),
                AbsApplication.getInstance().appConfig.getFragmentProvider(), new Bundle(), activity);
    }

    private void tap(int rowId) {
        ((Preference) content().getView().findViewById(rowId)).outerContainer.performClick();
        content();
    }

    private void pick(int rowId, int index) {
        tap(rowId);
        ListView list = ShadowDialog.getLatestDialog().findViewById(android.R.id.list);
        // The list dialog's item is clicked by position, with the position also used as the id.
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
        // Each hub row is paired with the screen class it must open.
        Object[][] rows = {{R.id.jeytagki_hvnqmcnjUI, GeneralSettingsFragment.class}, {R.id.jeytagki_toyogxzvs, SettingsFragment.class},
                {R.id.jeytagki_gvgfrsli, AlarmWeekdaysFragment.class}, {R.id.jeytagki_rfokxsvnnTtk, TtsSettingsFragment.class}};
        for (Object[] row : rows) {
            tap((Integer) row[0]);
            assertEquals(row[1], content().getClass());
            // Back must always return to the hub, so every row is tapped from the same starting
            // screen.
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
        tap(R.id.rbxSwmxynvj_kfgWfrpommPheerlbTxtv);            // preparation: keypad 7, Next: 7 s
        Dialog keypad = ShadowDialog.getLatestDialog();
        View wheel = keypad.findViewById(PreferenceResources.Ids.prfNumberPicker_pckNumber);
        // The wheel must be at least 48 px wide so that a tap at its centre falls inside it.
        assertTrue(wheel.getWidth() >= 48);
        long now = SystemClock.uptimeMillis();
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP, MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP})
            wheel.dispatchTouchEvent(MotionEvent.obtain(now, now++, action, wheel.getWidth() / 2f, wheel.getHeight() / 2f, 0)); // double tap
        keypad.findViewById(R.id.key_7).performClick();
        keypad.findViewById(R.id.key_next).performClick();
        keypad.findViewById(R.id.drabedexDialog_btnPositive).performClick();
        tap(R.id.rbxSwmxynvj_qkaSbiuFakwjEmvlzmhlPrjpskejide);
        tap(R.id.rbxSwmxynvj_qkaSbiuEpxvsihvPoiehiayiggAvttiBoipr);
        // Exercise reps rows 1 to 7 are each set to their own number, 1 to 7.
        int[] reps = {R.id.rbxSwmxynvj_kfgEoewcali01PiymeglTire, R.id.rbxSwmxynvj_kfgEoewcali02PiymeglTire,
                R.id.rbxSwmxynvj_kfgEoewcali03PiymeglTire, R.id.rbxSwmxynvj_kfgEoewcali04PiymeglTire,
                R.id.rbxSwmxynvj_kfgEoewcali05PiymeglTire, R.id.rbxSwmxynvj_kfgEoewcali06PiymeglTire,
                R.id.rbxSwmxynvj_kfgEoewcali07PiymeglTire};
        for (int i = 0; i < 7; i++)
            pickNumber(reps[i], i + 1);

        assertEquals(false, MiscPrefs.isBeatSoundEnabled(activity));
        // Warning choice index 2 is stored as "3".
        assertEquals("3", MiscPrefs.getRepeatCount(activity));
        for (int i = 0; i < 7; i++)
            assertEquals(i + 1, ExerciseSettings.getExerciseReps(i + 1, activity));
        // Level 1 is built again from the stored settings, and each item is written as
        // priority:time in ms.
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
        // Picking index 8 switches the activity's locale language to "de".
        assertEquals("de", activity.getResources().getConfiguration().locale.getLanguage());
        // The layout toggle row is hidden on this screen size.
        assertEquals(View.GONE, content().getView().findViewById(R.id.rbxSwmxynvj_qkaUjeTateijLppirx).getVisibility());
        // Each toggle is turned from its default: hide the action bar off (on for this 320x470
        // screen), full screen on, keep the screen on off.
        tap(R.id.rbxSwmxynvj_qkaHzdjAummenBrl);
        tap(R.id.rbxSwmxynvj_qkaFllqsukiunMfxb);
        tap(R.id.rbxSwmxynvj_qkaKveuSukiunOe);

        Bundle level = new Bundle();
        level.putInt("l", 1);
        // The workout screen for level 1 is opened so its window picks up the toggles.
        FragmentSwitcher.show(4, activity.findViewById(R.id.dann_eeoDtkufph), activity.getSupportFragmentManager(),
                AbsApplication.getInstance().appConfig.getFragmentProvider(), level, activity);
        content();
        int flags = activity.getWindow().getAttributes().flags;
        assertEquals(true, activity.getSupportActionBar().isShowing());
        // Full screen was turned on, so its window flag is set.
        assertEquals(WindowManager.LayoutParams.FLAG_FULLSCREEN, flags & WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Keep-screen-on was turned off, so its flag is clear.
        assertEquals(0, flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    @Test
    @Config(qualifiers = "large")
    public void onALargeScreenTheLayoutToggleStoresAndClosesTheActivity() {
        openHub();
        tap(R.id.jeytagki_hvnqmcnjUI);
        tap(R.id.rbxSwmxynvj_qkaUjeTateijLppirx);
        // The toggle is stored as not supported, and the activity then finishes so the change can
        // take effect.
        assertEquals(false, FirstRunPrefs.isSupportedDevice(activity));
        assertEquals(true, activity.isFinishing());
    }

    @Test
    public void onASmallScreenOfASupportedDeviceTheShownLayoutToggleClosesTheActivityToo() {
        // Preference "b" is set first, and then the same steps run on the default screen size.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit().putBoolean("b", true).commit();
        onALargeScreenTheLayoutToggleStoresAndClosesTheActivity();
    }

    @Test
    public void remindersScheduleNotifyRescheduleAndCancel() throws Exception {
        openHub();
        tap(R.id.jeytagki_gvgfrsli);
        tap(R.id.jeytagkiRtdckhty_esateiRebzhaig);            // reminders on
        // Turning reminders on adds fragment "c".
        assertEquals(true, content().getFragmentManager().findFragmentByTag("c") != null);

        Calendar expected = Calendar.getInstance();
        expected.add(Calendar.DAY_OF_MONTH, 1);
        expected.set(Calendar.HOUR_OF_DAY, 7);
        expected.set(Calendar.MINUTE, 30);
        expected.set(Calendar.SECOND, 0);
        expected.set(Calendar.MILLISECOND, 0);
        // The expected alarm is tomorrow at 7:30:00.000 local time. Its weekday index selects
        // which day row to check.
        int tomorrow = WeekDays.getDayOfWeekIndex(expected);
        ConditionalTimePreference day = content().getView().findViewById(DAY_ROWS[tomorrow]);
        // The day box is checked first, and then the inner row opens the time picker.
        day.toggleBox.performClick();
        day.findViewById(PreferenceResources.Ids.preference_layInnerLayout).performClick();
        content();
        DialogFragment picker = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("TIMEPICKER_TAG");
        ((RadialPickerLayout) picker.getView().findViewById(com.fourmob.datetimepicker.R.id.time_picker)).setTime(7, 30);
        picker.getView().findViewById(com.fourmob.datetimepicker.R.id.done_button).performClick();

        AlarmManager alarms = (AlarmManager) activity.getSystemService(Context.ALARM_SERVICE);
        ShadowAlarmManager.ScheduledAlarm alarm = shadowOf(alarms).getNextScheduledAlarm();
        // The alarm is set for tomorrow's 7:30, because that is the only checked day.
        assertEquals(expected.getTimeInMillis(), alarm.triggerAtTime);
        String summary = ((Preference) content().getView().findViewById(R.id.jeytagkiRtdckhty_njxlRicicuyoStaTo)).getSummary();
        assertTrue(summary, summary.endsWith(" 7:30"));

        // The alarm goes off while the app is in front (no notification), then in the background;
        // each time the next one is scheduled again. Boot and clock changes reschedule too.
        NotificationManager notifications = (NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE);
        // The intent saved in the alarm's PendingIntent is the reminder broadcast itself.
        Intent reminder = shadowOf(alarm.operation).getSavedIntent();
        Intent[] broadcasts = {reminder, reminder, new Intent(Intent.ACTION_BOOT_COMPLETED), new Intent(Intent.ACTION_TIME_CHANGED)};
        for (int i = 0; i < broadcasts.length; i++) {
            if (i == 1)
                controller.pause().stop();
            // Each pass cancels the current alarm first, so a scheduled alarm afterwards shows
            // that this broadcast rescheduled it.
            alarms.cancel(alarm.operation);
            activity.sendBroadcast(broadcasts[i]);
            content();
            assertEquals(expected.getTimeInMillis(), shadowOf(alarms).getNextScheduledAlarm().triggerAtTime);
            // In pass 0 the activity is in front, so no notification is posted. From pass 1 on it
            // is stopped and one notification stays in place, as boot and clock changes post no
            // further one.
            assertEquals(i == 0 ? 0 : 1, shadowOf(notifications).size());
        }

        controller.start().resume();
        tap(R.id.jeytagkiRtdckhty_esateiRebzhaig);            // reminders off
        // Turning reminders off removes the scheduled alarm.
        assertEquals(null, shadowOf(alarms).getNextScheduledAlarm());
        controller.pause().stop();
        activity.sendBroadcast(reminder);                     // the alarm left behind goes off
        content();
        // A reminder arriving while reminders are off posts no notification, even with the
        // activity stopped.
        assertEquals(0, shadowOf(notifications).size());
    }

    /** Lets the app's background tasks (file checks, phrase generation) finish and report back. */
    private void settle() throws InterruptedException {
        // The loop ends after five rounds in a row with no ProgressDialog showing, or after 200
        // rounds. Hitting that limit fails nothing here; only the caller's later asserts would
        // show it.
        for (int quiet = 0, i = 0; quiet < 5 && i < 200; i++) {
            content();
            // The real sleep gives background tasks time to finish before content() delivers their
            // results.
            Thread.sleep(30);
            boolean busy = false;
            for (Dialog dialog : ShadowDialog.getShownDialogs())
                busy |= dialog instanceof ProgressDialog && dialog.isShowing();
            quiet = busy ? 0 : quiet + 1;
        }
    }

    private void edit(View row, String text) {
        // The phrase row's text field is opened through its own outer container, not the sound
        // row.
        row.findViewById(R.id.ttsSoundSelector_edtTtsText).findViewById(PreferenceResources.Ids.preference_layOuterContainer).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(PreferenceResources.Ids.prfEditText_txt)).setText(text);
        dialog.findViewById(R.id.drabedexDialog_btnPositive).performClick();
    }

    /** Opens the speech screen on a host with one TTS engine that answers the voice check. */
    private TtsSettingsFragment openSpeechScreen() throws Exception {
        openHub();
        // One service that answers the TTS service intent is registered and then made the default
        // synth, so engine lookup finds it.
        ComponentName engine = new ComponentName("com.example.tts", "com.example.tts.Service");
        IntentFilter filter = new IntentFilter(TextToSpeech.Engine.INTENT_ACTION_TTS_SERVICE);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        shadowOf(activity.getPackageManager()).addServiceIfNotPresent(engine);
        shadowOf(activity.getPackageManager()).addIntentFilterForService(engine, filter);
        Settings.Secure.putString(activity.getContentResolver(), Settings.Secure.TTS_DEFAULT_SYNTH, "com.example.tts");
        tap(R.id.jeytagki_rfokxsvnnTtk);
        TtsSettingsFragment screen = (TtsSettingsFragment) content();
        engineStarts();
        return screen;
    }

    /** The engine starts and answers the voice check with two voices. */
    private void engineStarts() throws Exception {
        // The activity provides the TTS settings, and through them the engine instance to answer.
        ShadowTextToSpeech host = shadowOf(((SettingsProvider) activity).getSettings().getTts());
        // File results must be set before onInit, because phrase rendering can begin as soon as
        // init succeeds.
        host.simulateSynthesizeToFileResult(TextToSpeech.SUCCESS); // the engine finishes each file it is given
        host.getOnInitListener().onInit(TextToSpeech.SUCCESS);
        content();
        ShadowActivity.IntentForResult check = shadowOf(activity).getNextStartedActivityForResult();
        // The voice check is sent to the registered engine's package.
        assertEquals("com.example.tts", check.intent.getPackage());
        Intent voices = new Intent().putStringArrayListExtra("availableVoices", new ArrayList<>(Arrays.asList("de-DE", "en-US")));
        shadowOf(activity).receiveResult(check.intent, TextToSpeech.Engine.CHECK_VOICE_DATA_PASS, voices);
        settle();
    }

    private static String read(String path) throws Exception {
        // Reads the whole file as text and trims it, so it can be compared with the phrase that
        // was typed.
        return new String(Files.readAllBytes(Paths.get(path))).trim();
    }

    @Test
    public void speechSettingsMakeEditPlayAndRegenerateEachPhrase() throws Exception {
        TtsSettingsFragment screen = openSpeechScreen();
        SoundFileCache files = SoundFileCache.getInstance(activity);
        for (int i = 0; i < 12; i++) {
            String key = Keys.PreferenceKeys.durationKeys[i];
            // Before any edit, each of the twelve phrases is recorded as 1000 ms long.
            assertEquals(key, 1000, SpeechCache.getInstance(activity).getValue(key));
            View row = screen.getView().findViewById(screen.soundViewIds[i]);
            edit(row, "Phrase " + i);
            settle();
            // After the edit, the phrase file holds the new text.
            assertEquals("Phrase " + i, read(files.getSoundPath2(key)));
            row.findViewById(R.id.soundSelector_btnPlay).performClick();
            // The play button starts the sound service with the phrase file's path.
            assertEquals(files.getSoundPath2(key), shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService().getStringExtra("INTENT_SongPath"));
            // The file is deleted so the check row below has to make it again.
            new File(files.getSoundPath2(key)).delete();
        }
        // The check row makes every phrase again.
        tap(R.id.ktxSwmxynvj_RiqbzliAde);
        settle();
        for (int i = 0; i < 12; i++)
            assertEquals("Phrase " + i, read(SoundFileCache.getInstance(activity).getSoundPath2(Keys.PreferenceKeys.durationKeys[i])));
    }

    @Test
    public void speechSettingsStoreGroupsStorageEngineVoiceAndResetThePhrases() throws Exception {
        TtsSettingsFragment screen = openSpeechScreen();
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(activity);
        int[] groups = {R.id.ktxSwmxynvj_qkaSgefkBkiqk, R.id.ktxSwmxynvj_qkaSgefkSmehtOwEuigjzsj, R.id.ktxSwmxynvj_qkaSgefkEghOfEoyogxzv,
                R.id.ktxSwmxynvj_qkaSgefkEghOfWflhsja, R.id.ktxSwmxynvj_qkaSgefkEqihcxjyNebl};
        // Each group toggle is stored under its own key, and the false stored after a tap shows it
        // was switched off from on.
        String[] groupKeys = {"ah", "ba", "ay", "aj", "am"};
        for (int i = 0; i < groups.length; i++) {
            tap(groups[i]);
            assertEquals(false, prefs.getBoolean(groupKeys[i], true));
        }
        for (int i = 0; i < 12; i++)
            assertEquals(false, screen.soundSelectors[i].isEnabled());

        // Storage choice "internal": the files outside go and the phrases are made again inside.
        String outside = SoundFileCache.getInstance(activity).getSoundPath2("ab");
        pick(R.id.ktxSwmxynvj_iwiAldnoTxbjFxcypLdjrtnof, 1);
        settle();
        String inside = SoundFileCache.getInstance(activity).getSoundPath2("ab");
        // The phrase under "ab" serves as the sample: its old file is gone, and a new one exists
        // under the internal directory.
        assertEquals(false, new File(outside).exists());
        assertTrue(inside, inside.startsWith(TtsSoundFiles.getInternalDir(activity)) && new File(inside).exists());

        // The panel lists the host's engine and voices; a voice the host has, then an engine, are stored.
        ListPreference engines = screen.getView().findViewById(R.id.ttsSelection_lstTtsEngine);
        ListPreference voices = screen.getView().findViewById(R.id.ttsSelection_lstInstalledLanguages);
        assertEquals("[com.example.tts]", Arrays.toString(engines.getEntryValues()));
        assertEquals("[de-DE, en-US]", Arrays.toString(voices.getEntryValues()));
        // en-US is reported as available, so choosing that voice is accepted.
        ShadowTextToSpeech.addLanguageAvailability(Locale.US);
        // Index 1 in the voice list is en-US.
        pick(R.id.ttsSelection_lstInstalledLanguages, 1);
        settle();
        assertEquals("en-US", new CountdownConfig().getLocaleTag(activity));
        pick(R.id.ttsSelection_lstTtsEngine, 0);
        assertEquals("com.example.tts", new CountdownConfig().getEnginePackage(activity));
        // Choosing the engine starts it again, so it has to answer init and the voice check once
        // more.
        engineStarts();

        // Volume stream
        pick(R.id.jeytagki_ikm_phaVoquexLuvtc, 1);
        // Volume choice index 1 makes the activity control the alarm stream.
        assertEquals(AudioManager.STREAM_ALARM, activity.getVolumeControlStream());

        // "o" makes the phrases again from the language's defaults, "p" from the English ones.
        int[] resets = {R.id.ktxSwmxynvj_qimaToSpwxgx_gvmbxTvDekamexi, R.id.ktxSwmxynvj_qimaToSpwxgx_gvmqsglEnllallTthTyuxh};
        // The first reset restores the app's string resource, and the second restores the
        // localized name stored under "ab".
        String[] defaults = {activity.getString(R.string.jeytagki_ikm_Bglrk), PrefsDefaults.getLocalizedNames(activity).get("ab")};
        for (int i = 0; i < 2; i++) {
            // Phrase 0 is set to "Mine" first, so each reset has a change to undo.
            edit(screen.getView().findViewById(screen.soundViewIds[0]), "Mine");
            settle();
            assertEquals("Mine", read(inside));
            tap(resets[i]);
            // Each reset asks for confirmation first.
            ShadowDialog.getLatestDialog().findViewById(R.id.drabedexDialog_btnPositive).performClick();
            settle();
            assertEquals(defaults[i], screen.soundSelectors[0].getText());
            // A reset changes both the selector's text and the file on disk.
            assertEquals(defaults[i], read(inside));
        }
    }
}
