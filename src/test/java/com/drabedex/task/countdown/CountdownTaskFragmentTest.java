/*
 * Tests CountdownTaskFragment's start, previous and next handling with TwoStages, a subclass that
 * has stages of 1000 ms and 500 ms and no-op UI callbacks. TwoStages also provides a minimal view
 * tree holding the ids that findViews and initViews look up. started() adds the fragment to an
 * activity and taps start. Each test then advances the main looper by a set time and reads
 * currentStage or elapsedTime, so any duplicated tick chain shows up as extra elapsed time.
 */
package com.drabedex.task.countdown;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Bundle;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.drabedex.task.countdown.info.AbstractCountdownInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class CountdownTaskFragmentTest {

    public static class TwoStages extends CountdownTaskFragment {
        CountdownSequence sequence;

        @Override public CountdownSequence getTask() { return sequence; }
        @Override public boolean canStart() { return true; }
        @Override protected StageFactory getStageFactory() {
            // Stages are plain empty fragments, so only the engine's timing is under test.
            return new StageFactory() { public Fragment createStage(int i) { return new Fragment(); } };
        }
        @Override protected void updateUi() { }
        @Override protected void onTaskFinished() { }
        @Override protected void onReset() { }
        @Override protected void onPaused() { }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle state) {
            // The sequence is built here, where getActivity is available; calculateDurations must
            // run before totalDuration is copied into totalTime.
            sequence = new CountdownSequence(getActivity()) { };
            sequence.add(stage(1000));
            sequence.add(stage(500));
            sequence.calculateDurations(getActivity());
            totalTime = sequence.totalDuration;
            LinearLayout root = new LinearLayout(getActivity());
            // ids[0], the container, becomes a FrameLayout, a ViewGroup; the button ids only need
            // plain Views that can be clicked.
            int[] ids = {CountdownResources.id.task_container, CountdownResources.id.task_btnPrevious,
                    CountdownResources.id.task_btnStart, CountdownResources.id.task_btnPause,
                    CountdownResources.id.task_btnStop, CountdownResources.id.task_btnNext};
            for (int id : ids) {
                View v = id == ids[0] ? new FrameLayout(getActivity()) : new View(getActivity());
                v.setId(id);
                root.addView(v);
            }
            // findViews runs on the root before it is returned, and initViews in onViewCreated
            // then works on the views it found.
            findViews(root);
            return root;
        }

        @Override
        public void onViewCreated(View view, Bundle state) {
            initViews(view);
        }
    }

    static AbstractCountdownInfo stage(final long millis) {
        return new AbstractCountdownInfo() {
            // A fixed time left gives each stage a constant duration, 1000 or 500 ms, for the
            // timings asserted below.
            public long getTimeLeft(Context context) { return millis; }
            public int getPriority() { return 0; }
            public String getLabel(Context context) { return ""; }
        };
    }

    /** A two-stage task in an activity, after a tap on start. */
    private static TwoStages started() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        TwoStages task = new TwoStages();
        // commitNow creates the view at once, so the start button can be found and clicked on the
        // next line.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, task).commitNow();
        task.getView().findViewById(CountdownResources.id.task_btnStart).performClick();
        return task;
    }

    /**
     * Start, where canStart allows it, marks the task running and ticks it on: the one path of the
     * engine that the workout tests, which start behind the licence gate, do not take.
     */
    @Test
    public void startMarksTheTaskRunningAndTicksIntoTheNextStage() {
        TwoStages task = started();
        // The default is true, so reading false proves that start wrote isStopped as false.
        assertFalse(task.getActivity().getSharedPreferences("task_state", 0).getBoolean("isStopped", true));
        // 1250 ms runs past the 1000 ms first stage and 250 ms into the 500 ms second stage, so
        // currentStage must read 2.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1250));
        assertEquals(2, task.currentStage);
    }

    /** Previous on the first stage and next on the last restart the stage on the one tick chain. */
    @Test
    public void previousAtTheFirstAndNextAtTheLastStageKeepOneTick() {
        TwoStages task = started();
        // Previous on the first stage restarts it; after 500 ms, elapsedTime must be 500, whereas
        // two running tick chains would count faster.
        task.getView().findViewById(CountdownResources.id.task_btnPrevious).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals(500, task.elapsedTime);
        task.getView().findViewById(CountdownResources.id.task_btnNext).performClick();
        // The first next moves to the last stage and the second restarts it; 250 ms later,
        // elapsedTime is the finished 1000 ms first stage plus 250.
        task.getView().findViewById(CountdownResources.id.task_btnNext).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
        assertEquals(1250, task.elapsedTime);
    }
}
