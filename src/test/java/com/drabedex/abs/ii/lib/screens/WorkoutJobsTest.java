/*
 * Drives ProMainActivity under Robolectric through the level list, the level and exercise pages,
 * and a workout run from its speech check to the finish. Along the way it checks texts, times,
 * played sounds, the wake lock and recorded use. Screens open by mode number through
 * FragmentSwitcher into the content container. The paused main looper is advanced by hand, so
 * posted work and countdown ticks follow the test's own clock. Runs past canStart go through
 * runBehindGate, which sets the countdown's private state by reflection. Played sounds are read
 * from the application's started-service queue, keeping only ProAlarmService starts.
 */
package com.drabedex.abs.ii.lib.screens;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.speech.tts.TextToSpeech;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.telephony.TelephonyManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.android.vending.licensing.RefusingLicensingService;
import com.drabedex.abs.ii.lib.R;
import com.drabedex.abs.ii.lib.application.AbsApplication;
import com.drabedex.abs.ii.lib.application.Keys;
import com.drabedex.abs.ii.lib.fragment.exercise.ExerciseBaseFragment;
import com.drabedex.abs.ii.lib.fragment.exercise.ExerciseHelpFragment;
import com.drabedex.abs.ii.lib.fragmentswitch.FragmentSwitcher;
import com.drabedex.abs.ii.lib.levels2.InfoFragment;
import com.drabedex.abs.ii.lib.levels2.LevelListFragment;
import com.drabedex.abs.ii.lib.stage.BaseTimerFragment;
import com.drabedex.abs.ii.lib.stage.ExerciseFragment;
import com.drabedex.abs.ii.lib.stage.FinishFragment;
import com.drabedex.abs.ii.lib.stage.Stage1Fragment;
import com.drabedex.abs.ii.lib.stage.Stage2Fragment;
import com.drabedex.abs.ii.lib.stage.Stage3Fragment;
import com.drabedex.abs.ii.lib.stage.StageCountDownFragment;
import com.drabedex.abs.ii.lib.stage.StageFragment;
import com.drabedex.abs.ii.lib.stage.StageProgressFragment;
import com.drabedex.abs.ii.lib.ttscheck.TtsCheckFragment;
import com.drabedex.abs.ii.lib.workout.levels.LevelFactory;
import com.drabedex.abs.ii.lib.workout.levels.LevelId;
import com.drabedex.abs.ii.lib.wakelock.WakeLockHelper;
import com.drabedex.abs.ii.lib.workout.database.LevelDatabase;
import com.drabedex.abs.ii.control.ExerciseItemView;
import com.drabedex.abs.ii.pro.ProMainActivity;
import com.drabedex.abs.ii.pro.service.ProAlarmService;
import com.drabedex.abs.lib.tts.SoundFileCache;
import com.drabedex.abs.lib.tts.SpeechCache;
import com.drabedex.dialog.AppFlags;
import com.drabedex.task.countdown.CountdownResources;
import com.drabedex.task.countdown.CountdownTaskFragment;
import com.drabedex.utils.time.TimeFormatter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowPowerManager;
import org.robolectric.shadows.ShadowTextToSpeech;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Executors;

/**
 * The workout's jobs as a user runs them: the main activity, its FragmentSwitcher and the screens
 * it opens. Runs start behind the licence/trial gate, from the point after canStart.
 */
@RunWith(RobolectricTestRunner.class)
public class WorkoutJobsTest
{
    /**
     * Shared preferences and the started/stopped service queues are read through this application.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    private ProMainActivity activity;

    /**
     * Moves the main looper's clock forward by millis and runs whatever falls due. With idle(0),
     * only work that is due now runs.
     */
    private static void idle(long millis)
    {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    private void open()
    {
        // setup() takes the activity to the resumed state; idle(0) then runs the work posted
        // during startup.
        activity = Robolectric.buildActivity(ProMainActivity.class).setup().get();
        idle(0);
    }

    private Fragment show(int mode)
    {
        // Every screen opens with an empty argument Bundle. The returned fragment is whatever sits
        // in the content container once the switch has run.
        FragmentSwitcher.show(mode, activity.findViewById(R.id.dann_eeoDtkufph), activity.getSupportFragmentManager(),
                AbsApplication.getInstance().appConfig.getFragmentProvider(), new Bundle(), activity);
        idle(0);
        return activity.getSupportFragmentManager().findFragmentById(R.id.dann_eeoDtkufph);
    }

    /** Taps the row of a level in the level list (mode 23), which opens its workout (mode 4). */
    private WorkoutFragment openLevel(int index)
    {
        ((ViewGroup) show(23).getView().findViewById(R.id.nowkgnxSeavwqsg_cadMsbr)).getChildAt(index).performClick();
        // The row click only posts the switch, so the looper must run before the container holds
        // the workout fragment.
        idle(0);
        // The cast fails loudly if the tapped row opened anything other than a workout screen.
        return (WorkoutFragment) activity.getSupportFragmentManager().findFragmentById(R.id.dann_eeoDtkufph);
    }

    /**
     * Walks the tree depth first and appends each visible TextView's text followed by "|". For
     * example, a row with "Level 1" and "x" gives "Level 1|x|". Only the TextView check looks at
     * visibility, so the children of a hidden group are still walked.
     */
    private static String texts(View view)
    {
        StringBuilder out = new StringBuilder();
        if (view.getVisibility() == View.VISIBLE && view instanceof TextView)
            out.append(((TextView) view).getText()).append('|');
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
                out.append(texts(((ViewGroup) view).getChildAt(i)));
        return out.toString();
    }

    /** Fails if a shown text of the first laid-out step row of a list is 0 px wide. */
    private static void assertRowTextsHaveWidth(View view)
    {
        // For a ListView, only the first laid-out row after the header views is checked.
        // getChildAt counts laid-out children, so the list must already be on screen.
        if (view instanceof ListView)
            view = ((ListView) view).getChildAt(((ListView) view).getHeaderViewsCount());
        // Empty texts are skipped. The assertion message is the text itself, so a failure names
        // the squeezed label.
        if (view.getVisibility() == View.VISIBLE && view instanceof TextView && ((TextView) view).length() > 0)
            assertTrue(((TextView) view).getText().toString(), view.getWidth() > 0);
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
                assertRowTextsHaveWidth(((ViewGroup) view).getChildAt(i));
    }

    /**
     * Each row is built fresh with getView(i, null, list), so rows that are off screen are
     * included too. The loop starts after the header views, and each row ends with a newline.
     */
    private static String rows(ListView list)
    {
        ListAdapter adapter = list.getAdapter();
        StringBuilder out = new StringBuilder();
        for (int i = list.getHeaderViewsCount(); i < adapter.getCount(); i++)
            out.append(texts(adapter.getView(i, null, list))).append('\n');
        return out.toString();
    }

    /**
     * Switching without smooth scrolling and then idling lets the pager build the page before
     * instantiateItem is asked for its fragment.
     */
    private static Fragment page(ViewPager pager, int index)
    {
        pager.setCurrentItem(index, false);
        idle(0);
        return (Fragment) pager.getAdapter().instantiateItem(pager, index);
    }

    private static Fragment stagePage(WorkoutFragment workout)
    {
        // The stage page on show is the workout's child fragment in the countdown task container.
        return workout.getChildFragmentManager().findFragmentById(CountdownResources.id.task_container);
    }

    private static void press(WorkoutFragment workout, int button)
    {
        // The click's work is posted, hence the idle before the caller looks at the result.
        workout.getView().findViewById(button).performClick();
        idle(0);
    }

    /**
     * The run from the point after canStart (which refuses every start here): the wake lock that
     * canStart takes on a start it lets through, then what resume() does next: the task is marked
     * running and the first tick is posted.
     */
    private static void runBehindGate(WorkoutFragment workout) throws Exception
    {
        // The reflection below names private members of CountdownTaskFragment. Renaming setPaused,
        // setStopped, handler or countdownRunnable there makes these tests throw
        // NoSuchMethodException or NoSuchFieldException.
        WakeLockHelper.acquire(workout.getActivity());
        for (String setter : new String[]{"setPaused", "setStopped"})
        {
            Method method = CountdownTaskFragment.class.getDeclaredMethod(setter, boolean.class);
            method.setAccessible(true);
            // Both flags are cleared before the first tick is posted, so the tick finds the task
            // neither paused nor stopped.
            method.invoke(workout, false);
        }
        Field handler = CountdownTaskFragment.class.getDeclaredField("handler");
        Field tick = CountdownTaskFragment.class.getDeclaredField("countdownRunnable");
        handler.setAccessible(true);
        tick.setAccessible(true);
        ((Handler) handler.get(workout)).postDelayed((Runnable) tick.get(workout), 250);
    }

    private List<Intent> soundsPlayed()
    {
        List<Intent> sounds = new ArrayList<>();
        // Drains the whole started-service queue. Each call therefore also discards starts that
        // came before it, which the tests use to clear out sounds from opening a screen.
        for (Intent intent; (intent = shadowOf(app).getNextStartedService()) != null; )
            if (intent.getComponent() != null && intent.getComponent().getClassName().equals(ProAlarmService.class.getName()))
                sounds.add(intent);
        return sounds;
    }

    private static void confirm(DialogFragment dialog)
    {
        // The dialog's positive button click posts its work, so the looper is run afterwards.
        dialog.getDialog().findViewById(R.id.drabedexDialog_btnPositive).performClick();
        idle(0);
    }

    /**
     * Plays the device's speech engine: it starts, passes the voice-data check and renders each
     * phrase, until the workout's times hold the phrases' lengths.
     */
    private void speechEngineAnswers(WorkoutFragment workout) throws InterruptedException
    {
        // totalTime is the signal. The loop ends once it differs from the value before the engine
        // answered, or after 500 rounds (about 5 s of real sleep).
        long silent = workout.totalTime;
        TextToSpeech engine = null;
        for (int i = 0; i < 500 && workout.totalTime == silent; i++)
        {
            idle(0);
            // The real sleep gives phrase rendering on the background executor time to finish
            // before the next idle delivers its result.
            Thread.sleep(10);
            TextToSpeech tts = ShadowTextToSpeech.getLastTextToSpeechInstance();
            // Each new engine instance is answered once. Its file results are set to SUCCESS
            // before onInit, so phrases rendered after init complete.
            if (tts != null && tts != engine)
            {
                engine = tts;
                shadowOf(tts).simulateSynthesizeToFileResult(TextToSpeech.SUCCESS);
                shadowOf(tts).getOnInitListener().onInit(TextToSpeech.SUCCESS);
            }
            ShadowActivity.IntentForResult check = shadowOf(activity).getNextStartedActivityForResult();
            // The voice-data check is answered as passed, with en-US as the one available voice.
            if (check != null)
                shadowOf(activity).receiveResult(check.intent, TextToSpeech.Engine.CHECK_VOICE_DATA_PASS,
                        new Intent().putStringArrayListExtra("availableVoices", new ArrayList<>(Collections.singletonList("en-US"))));
        }
    }

    @Before
    public void freshStores() throws Exception
    {
        // Process-wide singletons: each test starts from its own application's stores.
        SoundFileCache.instance = null;
        SpeechCache.instance = null;
        WakeLockHelper.release();
        // Background tasks of an earlier test may still wait for its activity: not in this queue.
        ShadowPausedAsyncTask.overrideExecutor(Executors.newSingleThreadExecutor());
        // LevelDatabase holds a private static instance. Clearing it makes each test build the
        // database again for its own application.
        Field database = LevelDatabase.class.getDeclaredField("instance");
        database.setAccessible(true);
        database.set(null, null);
    }

    @Test
    public void levelListShowsEveryLevelAndTheStandInRefusesTheLicence()
    {
        // The store's licensing host is the refusing stand-in.
        RefusingLicensingService host = Robolectric.setupService(RefusingLicensingService.class);
        // Binding to the licensing intent aimed at the store package now resolves to this host's
        // binder.
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(
                new Intent("com.android.vending.licensing.ILicensingService").setPackage("com.android.vending"),
                new ComponentName("com.android.vending", "host"), host.onBind(null));
        AppFlags.enabled = true;
        open();

        ViewGroup rows = show(23).getView().findViewById(R.id.nowkgnxSeavwqsg_cadMsbr);
        idle(0);

        // The list shows ten level rows, and row i belongs to LevelId.fromIndex(i). Every row's
        // use count starts at 0.
        assertEquals(10, rows.getChildCount());
        for (int i = 0; i < 10; i++)
        {
            String row = texts(rows.getChildAt(i));
            assertTrue(row, row.startsWith(LevelId.fromIndex(i).getLabel(activity) + "|"));
            assertTrue(row, row.contains("|nowkgnxSeavwqsg_TirekCscpavnbh 0|"));
        }
        // Row 1 shows 02:39.500, the 159.5 s that the run test gives for the same level before
        // phrase lengths are known.
        assertTrue(texts(rows.getChildAt(1)).contains("|nowkgnxSeavwqsg_WowkgnxTibv 02:39.500|"));
        assertTrue(texts(rows.getChildAt(9)).contains("|nowkgnxSeavwqsg_WowkgnxTibv 05:33.500|"));
        // Answered "not licensed" by the host (reviewed), not a failed bind (premium).
        assertFalse(AppFlags.enabled);
        assertTrue(AppFlags.reviewed);
        assertFalse(AppFlags.premium);
    }

    @Test
    public void startOnALevelShowsTheGatesMessageAndRunsNothing()
    {
        // Nothing here sets the licensing host or AppFlags, so canStart refuses with the "r"
        // dialog.
        open();
        WorkoutFragment workout = openLevel(1);
        // Drains the sounds from opening the level, so the later empty check covers only what the
        // start press caused.
        soundsPlayed();
        // Before a run starts, only the start button is shown and the pause button is gone.
        assertEquals(View.GONE, workout.getView().findViewById(CountdownResources.id.task_btnPause).getVisibility());

        press(workout, CountdownResources.id.task_btnStart);
        // Three seconds of clock give a run time to tick, play sounds and take a wake lock, so the
        // checks below would catch any of these.
        idle(3000);

        DialogFragment expired = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("r");
        assertNotNull(expired);
        assertTrue(texts(expired.getDialog().getWindow().getDecorView()).contains(activity.getString(com.drabedex.utils.resources.UtilsResourceIds.string.cap_ThisAppVersionHasExpired)));
        assertEquals(0, workout.elapsedTime);
        assertEquals(View.VISIBLE, workout.getView().findViewById(CountdownResources.id.task_btnStart).getVisibility());
        assertTrue(soundsPlayed().isEmpty());
        assertNull(ShadowPowerManager.getLatestWakeLock());
    }

    @Test
    public void levelPagesListTheStepsOfEachLevel()
    {
        open();
        ViewPager pager = show(3).getView().findViewById(R.id.galej);

        // Page 0 is the info page, followed by one page per level: 1 + 10 = 11.
        assertEquals(11, pager.getAdapter().getCount());
        assertTrue(page(pager, 0) instanceof InfoFragment);
        // split drops the trailing empty piece after the last "|", so 10 means exactly ten shown
        // texts on the info page.
        assertEquals(10, texts(page(pager, 0).getView()).split("\\|").length);
        String[] levels = {"Level A", "Level 1", "Level 2", "Level 3", "Level 4", "Level 5", "Level 6", "Level 7", "Level 8", "Level 9"};
        for (int i = 1; i <= 10; i++)
        {
            LevelListFragment level = (LevelListFragment) page(pager, i);
            assertEquals(levels[i - 1], level.getLevel().getLabel(activity));
            ListView list = level.getView().findViewById(R.id.vxjrubwuDtjwomeazos_dbwj);
            // Each level page lists exactly as many rows as the level built by LevelFactory has
            // items.
            assertEquals(LevelFactory.createLevel(level.getLevel(), activity).getCount(), list.getAdapter().getCount());
        }
        // Page 2 is "Level 1", because page 1 is "Level A".
        ListView levelOne = page(pager, 2).getView().findViewById(R.id.vxjrubwuDtjwomeazos_dbwj);
        assertRowTextsHaveWidth(levelOne);
        String[] steps = rows(levelOne).split("\n");
        assertEquals(5, steps.length);
        assertTrue(steps[0], steps[0].startsWith("1.|Exjrubwu 1|"));
        // 25 repetitions at 1.5 s each come to 37.5 s, shown as 0:37.500.
        assertTrue(steps[0], steps[0].contains("|x25|") && steps[0].contains("|0:37.500|"));
        assertTrue(steps[1], steps[1].startsWith("2.|nowkgnxBrtre|") && steps[1].contains("|0:15.000|"));
        // The last step does 10 repetitions in 10 s.
        assertTrue(steps[4], steps[4].startsWith("5.|Exjrubwu 2|") && steps[4].contains("|x10|") && steps[4].contains("|0:10.000|"));
    }

    @Test
    public void exercisePagesShowTitlesNotesAndImages()
    {
        open();
        ViewPager pager = show(2).getView().findViewById(R.id.galej);

        // Page 0 is the help page, followed by seven exercise pages.
        assertEquals(8, pager.getAdapter().getCount());
        Fragment help = page(pager, 0);
        assertTrue(help instanceof ExerciseHelpFragment);
        StringBuilder titles = new StringBuilder();
        for (int i = 1; i <= 7; i++)
            titles.append("\n- vxjrubwu0").append(i).append("Nuji");
        // The help page lists the seven exercise titles, each on its own "- " line after the intro
        // text.
        assertEquals("rbtulEburrzmbw|rbtulEburrzmbw_kvshraixyoc " + titles + "|", texts(help.getView()));
        int[] rowCounts = {7, 4, 6, 7, 7, 4, 7};
        for (int i = 1; i <= 7; i++)
        {
            ExerciseBaseFragment exercise = (ExerciseBaseFragment) page(pager, i);
            ListView list = exercise.getView().findViewById(R.id.vxjrubwuDtjwomeazos_dbwj);
            String header = texts(list.getAdapter().getView(0, null, list));
            assertTrue(header, header.startsWith("vxjrubwu0" + i + "Nuji|"));
            // Row counts leave out the header view, and each exercise has its own count.
            assertEquals(rowCounts[i - 1], list.getAdapter().getCount() - list.getHeaderViewsCount());
            assertRowTextsHaveWidth(list);
            int pictures = 0;
            // Row 0 is the header, so images are counted from row 1. Each exercise must show at
            // least one picture.
            for (int row = 1; row < list.getAdapter().getCount(); row++)
                if (((ExerciseItemView) list.getAdapter().getView(row, null, list)).exerciseImage.getVisibility() == View.VISIBLE)
                    pictures++;
            assertTrue("exercise " + i, pictures > 0);
        }
        ListView four = page(pager, 4).getView().findViewById(R.id.vxjrubwuDtjwomeazos_dbwj);
        // Exercise 4's header carries its title and a note, and its steps are numbered from "1a."
        // rather than "1.".
        assertEquals("vxjrubwu04Nuji|vxjrubwuDtjwomeazos_wq4_0|", texts(four.getAdapter().getView(0, null, four)));
        assertTrue(rows(four).startsWith("1a.|"));
    }

    @Test
    public void workoutRunsFromTheTtsCheckThroughEachStageToTheFinish() throws Exception
    {
        open();
        WorkoutFragment workout = openLevel(1);
        // The level's workout screen also runs the speech check, which is why the engine has to
        // answer before the times are known.
        assertTrue(workout instanceof TtsCheckFragment);
        // No phrase files yet: the check has them rendered, validates them and the times then
        // hold the one-second phrases (159.5 s without them).
        speechEngineAnswers(workout);
        for (String key : Keys.PreferenceKeys.durationKeys)
            assertTrue(key, new File(SoundFileCache.getInstance(app).getSoundPath2(key)).exists());
        // Once the phrases are counted, the level lasts 168.5 s: 9 s more than the 159.5 s without
        // them.
        assertEquals(168500, workout.totalTime);
        // Drains the sounds played during the speech check, so the run's list starts clean.
        soundsPlayed();

        runBehindGate(workout);
        List<Class<?>> pages = new ArrayList<>();
        List<String> sounds = new ArrayList<>();
        List<Object> pictures = new ArrayList<>();
        String reps = "";
        // 700 steps of 250 ms allow 175 s of clock, more than the 168.5 s run. The loop stops as
        // soon as the finish dialog "x" is present.
        for (int t = 0; t < 700 && activity.getSupportFragmentManager().findFragmentByTag("x") == null; t++)
        {
            idle(250);
            Fragment page = stagePage(workout);
            // A class is recorded only when it differs from the previous one, so the list is the
            // order of stages, not one entry per tick.
            if (pages.isEmpty() || pages.get(pages.size() - 1) != page.getClass())
                pages.add(page.getClass());
            // The reps text is read on the tick where exactly 20 s have elapsed, which the 250 ms
            // steps land on.
            if (page instanceof Stage1Fragment && workout.elapsedTime == 20000)
                reps = ((TextView) page.getView().findViewById(R.id.nowkgnxStpxy_xmaReuelbxyocVuiyt)).getText().toString();
            if (page instanceof ExerciseFragment)
            {
                Object picture = ((ImageView) page.getView().findViewById(R.id.nowkgnxStpxy_mbnImfgw)).getDrawable();
                // Pictures are collected as distinct drawables, so the check below proves that the
                // picture changes between exercises.
                if (!pictures.contains(picture))
                    pictures.add(picture);
            }
            for (Intent sound : soundsPlayed())
            {
                String path = sound.getStringExtra("INTENT_SongPath");
                // Phrases are named by their file name. A resource sound is "beat" when it is
                // R.raw.sejp and "warning" otherwise.
                sounds.add(path != null ? new File(path).getName() : sound.getIntExtra("INTENT_SongResId", 0) == R.raw.sejp ? "beat" : "warning");
            }
        }

        // Progress pages sit between the stages, and the run ends on FinishFragment.
        assertArrayEquals(new Class<?>[]{StageCountDownFragment.class, StageProgressFragment.class, Stage1Fragment.class,
                StageFragment.class, StageProgressFragment.class, Stage1Fragment.class, StageProgressFragment.class,
                Stage3Fragment.class, StageProgressFragment.class, Stage2Fragment.class, FinishFragment.class}, pages.toArray());
        // 20 s into the run is 11.5 s into the first exercise of 1.5 s reps.
        assertEquals("8/25", reps);
        // At least two different exercise pictures were shown during the run.
        assertTrue(pictures.size() >= 2);
        String played = String.join(" ", sounds);
        assertTrue(played, played.startsWith("nextexercise.wav exercise01name.wav startofexercise.wav beat beat "));
        assertTrue(played, played.contains(" beat endofexercise.wav break.wav warning warning warning warning nextexercise.wav "));
        assertTrue(played, played.endsWith(" beat endofexercise.wav endofworkout.wav"));
        // When the run finishes, elapsed time equals the 168.5 s total.
        assertEquals(168500, workout.elapsedTime);
        assertNotNull(activity.getSupportFragmentManager().findFragmentByTag("x"));
        // The finish stops the sound service and releases the wake lock that runBehindGate took.
        assertEquals(ProAlarmService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
        assertFalse(ShadowPowerManager.getLatestWakeLock().isHeld());
    }

    @Test
    public void stagePagesWhoseStepIsMissingStayEmptyThroughTicksAndAStop()
    {
        open();
        Bundle missing = new Bundle();
        // Stage 99 is past the end of any level, so every page gets a step number that the level
        // lacks.
        missing.putInt(StageFragment.stageKey, 99);
        for (BaseTimerFragment page : new BaseTimerFragment[]{new StageCountDownFragment(), new StageProgressFragment(), new StageFragment(), new Stage1Fragment()})
        {
            page.setArguments(missing);
            activity.getSupportFragmentManager().beginTransaction().add(R.id.dann_eeoDtkufph, page).commitNow();
            // The test passes only if selecting, ticking and resetting each page throws nothing.
            page.onSelected(LevelFactory.buildLevel(LevelId.LEVEL_1, activity));
            page.onTick(1000);
            page.onReset();
        }
    }

    @Test
    public void pauseStopNextPreviousAndAnIncomingCallActOnTheRun() throws Exception
    {
        open();
        WorkoutFragment workout = openLevel(1);

        press(workout, CountdownResources.id.task_btnNext);
        press(workout, CountdownResources.id.task_btnNext);
        // Two Next presses from the start move the workout to stage 3, whose page is
        // Stage1Fragment.
        assertEquals(3, workout.currentStage);
        assertTrue(stagePage(workout) instanceof Stage1Fragment);
        press(workout, CountdownResources.id.task_btnPrevious);
        assertTrue(stagePage(workout) instanceof StageProgressFragment);
        // Going back to the progress page before that exercise puts elapsed time at 5000 ms, where
        // that page begins.
        assertEquals(5000, workout.elapsedTime);
        press(workout, CountdownResources.id.task_btnNext);

        runBehindGate(workout);
        idle(4000);
        // The exercise starts at 8000 ms, and 4 s of ticks bring it to 8000 + 4000 = 12000.
        assertEquals(12000, workout.elapsedTime);
        View page = stagePage(workout).getView();
        assertEquals("3/25", ((TextView) page.findViewById(R.id.nowkgnxStpxy_xmaReuelbxyocVuiyt)).getText().toString());

        press(workout, CountdownResources.id.task_btnPause);
        idle(2000);
        // While paused, ticks add nothing, and the pause is saved as "isPaused" in the
        // "task_state" store.
        assertEquals(12000, workout.elapsedTime);
        assertTrue(app.getSharedPreferences("task_state", 0).getBoolean("isPaused", false));

        runBehindGate(workout);
        idle(1000);
        shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setCallState(TelephonyManager.CALL_STATE_RINGING);
        idle(2000);
        // The run resumes for 1 s (12000 to 13000). The ringing call then pauses it, so the next 2
        // s add nothing.
        assertEquals(13000, workout.elapsedTime);
        assertTrue(app.getSharedPreferences("task_state", 0).getBoolean("isPaused", false));

        // Stop rewinds the exercise and its page, stops the sound service and frees the wake lock.
        press(workout, CountdownResources.id.task_btnStop);
        // The first Stop goes back to the start of the current exercise (8000 ms) and sets the rep
        // count to 0.
        assertEquals(8000, workout.elapsedTime);
        assertEquals("0/25", ((TextView) page.findViewById(R.id.nowkgnxStpxy_xmaReuelbxyocVuiyt)).getText().toString());
        assertEquals(ProAlarmService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
        assertFalse(ShadowPowerManager.getLatestWakeLock().isHeld());
        press(workout, CountdownResources.id.task_btnStop);
        // A second Stop on a stopped run goes back to the start of the workout and its countdown
        // page.
        assertEquals(0, workout.elapsedTime);
        assertTrue(stagePage(workout) instanceof StageCountDownFragment);
    }

    @Test
    public void countdownCircleMeasuresAndDrawsWhenAttachedAgain()
    {
        open();
        View circle = stagePage(openLevel(1)).getView().findViewById(R.id.stage_countdown_view);
        ViewGroup page = (ViewGroup) circle.getParent();
        page.removeView(circle);
        page.addView(circle);
        // measure(0, 0) passes an unspecified size, so the view's width comes from its own
        // measuring.
        circle.measure(0, 0);
        assertTrue(circle.getMeasuredWidth() > 0);
        // Detaching and attaching again must leave the view able to measure itself and draw into a
        // bitmap of that size without throwing.
        circle.draw(new Canvas(Bitmap.createBitmap(circle.getMeasuredWidth(), circle.getMeasuredHeight(), Bitmap.Config.ARGB_8888)));
    }

    @Test
    public void finishingALevelRecordsItsUseAndTheLevelListShowsIt() throws Exception
    {
        open();
        for (int run = 0; run < 2; run++)
        {
            // openLevel(3) opens level row 3 again on each of the two runs.
            WorkoutFragment workout = openLevel(3);
            // The loop presses Next once fewer times than there are items, which puts the workout
            // on its last item.
            for (int i = 1; i < workout.workout.getCount(); i++)
                press(workout, CountdownResources.id.task_btnNext);
            runBehindGate(workout);
            // A single 250 ms tick is enough to finish the last item and show the finish dialog
            // "x" for level 3.
            idle(250);
            DialogFragment finished = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("x");
            assertEquals(3, finished.getArguments().getInt("l"));
            confirm(finished);
        }

        ViewGroup rows = show(23).getView().findViewById(R.id.nowkgnxSeavwqsg_cadMsbr);
        String today = TimeFormatter.format(System.currentTimeMillis(), activity);
        String row = texts(rows.getChildAt(3));
        // Row 3 shows today's date twice, once as the last use, and a use count of 2 from the two
        // confirmed finishes.
        assertTrue(row, row.contains(" " + today + "|nowkgnxSeavwqsg_LaxtChqfltkya " + today + "|nowkgnxSeavwqsg_TirekCscpavnbh 2|"));
        // The next level's row still shows a count of 0, so the finishes were recorded only
        // against the level that was run.
        assertTrue(texts(rows.getChildAt(4)).contains("nowkgnxSeavwqsg_TirekCscpavnbh 0|"));
    }
}
