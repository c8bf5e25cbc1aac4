/*
 * Runs a multi-stage countdown on a Handler: countdownRunnable reposts itself every tickInterval
 * ms, adding it to elapsedTime (position in the whole sequence) and stageElapsedTime (position in
 * the current stage). The stage is found by summing the task's durations and shown as a child
 * fragment from the subclass's StageFactory, which gets onTick, onTimerStart, onFinish and onReset
 * if it implements CountdownCallbacks. Buttons drive resume, pause, reset and stage stepping;
 * holding previous or next repeats the step with a shrinking delay. Paused and stopped flags are
 * mirrored to the "task_state" preferences. The button fields are set only by findViews, which
 * must run before onResume, showStage or resume use them.
 */
package com.drabedex.task.countdown;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.view.MotionEvent;
import android.view.View;

import com.drabedex.task.countdown.phone.CallStateListener;
import com.drabedex.task.countdown.view.CountdownCallbacks;
import com.drabedex.utils.time.DurationFormatter;

public abstract class CountdownTaskFragment extends Fragment implements CountdownListener {
    /**
     * Created in onCreate; every tick and repeat runnable is posted here, so removeCallbacks on it
     * is what cancels pending ticks.
     */
    private Handler handler;
    /**
     * Milliseconds added to both elapsed counters per tick and also used as the post delay;
     * onCreate sets it to 250.
     */
    protected long tickInterval;
    protected Runnable countdownRunnable;
    /**
     * Milliseconds from the start of stage 1; computeStageStartTime moves it to a stage boundary
     * and the tick loop finishes when it equals totalTime.
     */
    public long elapsedTime;
    /**
     * Target for elapsedTime; ticks advance only while elapsedTime is below it, and reaching it
     * exactly ends the task.
     */
    public long totalTime;
    /**
     * Milliseconds into the current stage; zeroed on every stage change and the value passed to
     * onTick.
     */
    protected long stageElapsedTime;
    private Fragment stageFragment;
    private View containerView;
    private View startButton;
    private View pauseButton;
    private View previousButton;
    private View stopButton;
    private View nextButton;
    /**
     * Set by the long-click listeners so that a later ACTION_UP on that button cancels its repeat
     * and restores the starting delay.
     */
    private boolean nextLongPressed;
    private boolean previousLongPressed;
    /**
     * isRunning is true only when both flags are false; the setters also persist each flag.
     */
    private boolean paused;
    private boolean stopped;
    public CallStateListener phoneStateListener;
    public TelephonyManager telephonyManager;
    /**
     * Repeat delays in milliseconds: each repeat step subtracts 2 while the delay is above 30, so
     * 100, 98, 96 and so on, reaching 30 after 35 steps and staying there.
     */
    private final int initialRepeatDelay = 100;
    private final int minRepeatDelay = 30;
    /**
     * One-based stage number; StageFactory and showStage take the zero-based index currentStage -
     * 1.
     */
    public int currentStage = 1;
    private int nextRepeatDelay;
    private int previousRepeatDelay;
    private View.OnClickListener pauseClickListener = new View.OnClickListener() {
        @Override
        public final void onClick(View view) {
            if (CountdownTaskFragment.this.isFragmentActive() && CountdownTaskFragment.this.getTask() != null) {
                CountdownTaskFragment.this.pause();
            }
        }
    };
    // Moves forward one stage while the next button is held, speeding up each time
    private Runnable nextRepeatRunnable = new Runnable() {
        @Override
        public final void run() {
            // Stops reposting at the last stage, so the repeat chain ends on its own even while
            // the button is still held.
            if (CountdownTaskFragment.this.currentStage < CountdownTaskFragment.this.getTask().getCount()) {
                CountdownTaskFragment.this.currentStage++;
                CountdownTaskFragment.this.stageElapsedTime = 0L;
                // Moves elapsedTime to the sum of the preceding stage durations so the total
                // position matches the new stage; only updateUi runs here, not showStage.
                CountdownTaskFragment.this.computeStageStartTime();
                CountdownTaskFragment.this.updateUi();
                // The post uses the delay before it shrinks, so after the immediate first step the
                // next waits 100 ms, the one after 98 ms.
                CountdownTaskFragment.this.handler.postDelayed(CountdownTaskFragment.this.nextRepeatRunnable, CountdownTaskFragment.this.nextRepeatDelay);
                if (CountdownTaskFragment.this.nextRepeatDelay > CountdownTaskFragment.this.minRepeatDelay) {
                    CountdownTaskFragment.this.nextRepeatDelay = CountdownTaskFragment.this.nextRepeatDelay - 2;
                }
            }
        }
    };
    private View.OnTouchListener nextTouchListener = new View.OnTouchListener() {
        @Override
        public final boolean onTouch(View view, MotionEvent motionEvent) {
            // Releasing after a long press stops the repeat and
            // restores the 100 ms starting delay. Returning false leaves the event to the click
            // and long-click handling.
            if (motionEvent != null && MotionEvent.ACTION_UP == motionEvent.getAction() && CountdownTaskFragment.this.nextLongPressed) {
                CountdownTaskFragment.this.handler.removeCallbacks(CountdownTaskFragment.this.nextRepeatRunnable);
                CountdownTaskFragment.this.nextRepeatDelay = CountdownTaskFragment.this.initialRepeatDelay;
            }
            return false;
        }
    };
    private View.OnLongClickListener nextLongClickListener = new View.OnLongClickListener() {
        @Override
        public final boolean onLongClick(View view) {
            CountdownTaskFragment.this.nextLongPressed = true;
            // Pending countdown ticks are removed so the clock does not advance while stages are
            // being stepped.
            CountdownTaskFragment.this.handler.removeCallbacks(CountdownTaskFragment.this.countdownRunnable);
            CountdownTaskFragment.this.handler.post(CountdownTaskFragment.this.nextRepeatRunnable);
            // Returning false leaves the long press unconsumed, so the view can still deliver a
            // click when the finger lifts.
            return false;
        }
    };
    // Moves back one stage while the previous button is held, speeding up each time
    private Runnable previousRepeatRunnable = new Runnable() {
        @Override
        public final void run() {
            // Stops reposting at stage 1, mirroring the forward repeat; the delay shrinks by 2
            // down to 30 the same way.
            if (CountdownTaskFragment.this.currentStage > 1) {
                CountdownTaskFragment.this.currentStage--;
                CountdownTaskFragment.this.stageElapsedTime = 0L;
                CountdownTaskFragment.this.computeStageStartTime();
                CountdownTaskFragment.this.updateUi();
                CountdownTaskFragment.this.handler.postDelayed(CountdownTaskFragment.this.previousRepeatRunnable, CountdownTaskFragment.this.previousRepeatDelay);
                if (CountdownTaskFragment.this.previousRepeatDelay > CountdownTaskFragment.this.minRepeatDelay) {
                    CountdownTaskFragment.this.previousRepeatDelay = CountdownTaskFragment.this.previousRepeatDelay - 2;
                }
            }
        }
    };
    private View.OnLongClickListener previousLongClickListener = new View.OnLongClickListener() {
        @Override
        public final boolean onLongClick(View view) {
            // Same as the next-button long press: ticks are cancelled and the backward repeat
            // starts on the next Handler turn.
            CountdownTaskFragment.this.previousLongPressed = true;
            CountdownTaskFragment.this.handler.removeCallbacks(CountdownTaskFragment.this.countdownRunnable);
            CountdownTaskFragment.this.handler.post(CountdownTaskFragment.this.previousRepeatRunnable);
            return false;
        }
    };
    private View.OnTouchListener previousTouchListener = new View.OnTouchListener() {
        @Override
        public final boolean onTouch(View view, MotionEvent motionEvent) {
            // Releasing after a long press stops the backward repeat and
            // restores the starting delay.
            if (motionEvent != null && MotionEvent.ACTION_UP == motionEvent.getAction() && CountdownTaskFragment.this.previousLongPressed) {
                CountdownTaskFragment.this.handler.removeCallbacks(CountdownTaskFragment.this.previousRepeatRunnable);
                CountdownTaskFragment.this.previousRepeatDelay = CountdownTaskFragment.this.initialRepeatDelay;
            }
            return false;
        }
    };
    private View.OnClickListener startClickListener = new View.OnClickListener() {
        @Override
        public final void onClick(View view) {
            CountdownSequence task = CountdownTaskFragment.this.getTask();
            if (CountdownTaskFragment.this.isFragmentActive() && task != null) {
                task.start();
                // A finished run leaves elapsedTime equal to totalTime, so it is moved back to the
                // start of the current stage before ticking resumes. With durations 3000 and 2000,
                // totalTime 5000 and the run finished on stage 2, elapsedTime goes from 5000 back
                // to 3000.
                if (CountdownTaskFragment.this.elapsedTime == CountdownTaskFragment.this.totalTime) {
                    CountdownTaskFragment.this.rewindStage();
                }
                CountdownTaskFragment.onStarted();
                CountdownTaskFragment.this.resume();
            }
        }
    };
    private View.OnClickListener stopClickListener = new View.OnClickListener() {
        @Override
        public final void onClick(View view) {
            CountdownSequence task = CountdownTaskFragment.this.getTask();
            if (CountdownTaskFragment.this.isFragmentActive() && task != null) {
                task.start();
                // reset either rewinds the current stage or, when the task was already stopped,
                // returns to stage 1.
                CountdownTaskFragment.this.reset();
            }
        }
    };
    private View.OnClickListener nextClickListener = new View.OnClickListener() {
        @Override
        public final void onClick(View view) {
            CountdownSequence task = CountdownTaskFragment.this.getTask();
            if (CountdownTaskFragment.this.isFragmentActive() && task != null) {
                task.start();
                CountdownTaskFragment.this.goNextStage();
            }
        }
    };
    private View.OnClickListener previousClickListener = new View.OnClickListener() {
        @Override
        public final void onClick(View view) {
            CountdownSequence task = CountdownTaskFragment.this.getTask();
            if (CountdownTaskFragment.this.isFragmentActive() && task != null) {
                task.start();
                CountdownTaskFragment.this.goPreviousStage();
            }
        }
    };

    public CountdownTaskFragment() {
        this.nextRepeatDelay = this.initialRepeatDelay;
        this.previousRepeatDelay = this.initialRepeatDelay;
        this.elapsedTime = 0L;
        this.totalTime = 0L;
        this.stageElapsedTime = 0L;
        // One tick: reposts itself first when another full tick still fits, then advances both
        // counters, switches stage or reports progress, redraws, and on reaching totalTime
        // finishes the task.
        this.countdownRunnable = new Runnable() {
            @Override
            public final void run() {
                new StringBuilder("[1] Count before: ").append(DurationFormatter.formatMillis(CountdownTaskFragment.this.stageElapsedTime))
                        .append(", ").append(DurationFormatter.formatMillis(CountdownTaskFragment.this.elapsedTime))
                        .append("/").append(DurationFormatter.formatMillis(CountdownTaskFragment.this.totalTime));
                if (CountdownTaskFragment.this.elapsedTime < CountdownTaskFragment.this.totalTime) {
                    // Reposting only while elapsedTime + tickInterval stays strictly below
                    // totalTime means the last tick schedules nothing; with 250 ms ticks and
                    // totalTime 1000, the run at 750 does not repost and brings elapsedTime to
                    // 1000.
                    if (CountdownTaskFragment.this.elapsedTime + CountdownTaskFragment.this.tickInterval < CountdownTaskFragment.this.totalTime) {
                        CountdownTaskFragment.this.handler.postDelayed(CountdownTaskFragment.this.countdownRunnable, CountdownTaskFragment.this.tickInterval);
                    }
                    CountdownTaskFragment.this.onBeforeTick();
                    CountdownTaskFragment.this.elapsedTime += CountdownTaskFragment.this.tickInterval;
                    CountdownTaskFragment.this.stageElapsedTime += CountdownTaskFragment.this.tickInterval;
                    // A true result means the stage changed and showStage, if it ran, already sent
                    // onTick with the zeroed stage time; notifyStageProgress covers an unchanged
                    // stage.
                    if (!CountdownTaskFragment.this.updateStageFromElapsedTime()) {
                        CountdownTaskFragment.this.notifyStageProgress();
                    }
                    CountdownTaskFragment.this.updateUi();
                    new StringBuilder("[2] Count: ").append(DurationFormatter.formatMillis(CountdownTaskFragment.this.stageElapsedTime))
                            .append(", ").append(DurationFormatter.formatMillis(CountdownTaskFragment.this.elapsedTime))
                            .append("/").append(DurationFormatter.formatMillis(CountdownTaskFragment.this.totalTime));
                    CountdownTaskFragment.onAfterTick();
                }
                // Checked on every run, including one that starts at totalTime; it shows the start
                // button, marks the task stopped, drops any pending tick and calls onTaskFinished.
                if (CountdownTaskFragment.this.elapsedTime == CountdownTaskFragment.this.totalTime) {
                    CountdownTaskFragment.this.showStartButton();
                    CountdownTaskFragment.this.setStopped(true);
                    CountdownTaskFragment.this.handler.removeCallbacks(CountdownTaskFragment.this.countdownRunnable);
                    CountdownTaskFragment.this.onTaskFinished();
                }
            }
        };
    }

    // Finds the stage that contains the elapsed time and switches to it if it changed
    private boolean updateStageFromElapsedTime() {
        boolean changed = true;
        CountdownSequence task = getTask();
        long elapsed = this.elapsedTime;
        long sum = 0L;
        int i = 0;
        int stage;
        while (true) {
            if (i >= task.durations.length) {
                // Past the sum of all durations, or with no durations at all, the result falls
                // back to stage 1.
                stage = 1;
                break;
            }
            sum += task.durations[i];
            if (sum >= elapsed) {
                stage = i + 1;
                break;
            }
            i++;
        }
        if (this.currentStage != stage) {
            new StringBuilder("Change of stage. From: ").append(this.currentStage).append(" to: ").append(stage);
            this.stageElapsedTime = 0L;
            // currentStage is set here even when showStage declines to run because the fragment is
            // inactive.
            this.currentStage = stage;
            showStage(this.currentStage - 1);
        } else {
            changed = false;
        }
        return changed;
    }

    /**
     * Needs an attached activity for getActivity(); stores the flag under "isPaused" in the
     * private "task_state" preferences, and setStopped does the same under "isStopped".
     */
    private void setPaused(boolean paused) {
        this.paused = paused;
        // commit() writes synchronously on every state change.
        getActivity().getSharedPreferences("task_state", Context.MODE_PRIVATE).edit().putBoolean("isPaused", this.paused).commit();
    }

    private void setStopped(boolean stopped) {
        this.stopped = stopped;
        getActivity().getSharedPreferences("task_state", Context.MODE_PRIVATE).edit().putBoolean("isStopped", this.stopped).commit();
    }

    private boolean isRunning() {
        return !this.paused && !this.stopped;
    }

    /**
     * Supplies the stage durations and count that every stage calculation here reads; the button
     * handlers skip a null task, while the tick and stepping code dereferences it directly.
     */
    public abstract CountdownSequence getTask();

    /**
     * Gate checked by resume; when false, resume changes no buttons or flags and posts no tick.
     */
    public abstract boolean canStart();

    protected abstract StageFactory getStageFactory();

    /**
     * Called after ticks, stage steps and rewinds so subclasses can redraw from the public
     * counters.
     */
    protected abstract void updateUi();

    protected abstract void onTaskFinished();

    protected abstract void onReset();

    protected abstract void onPaused();

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The Handler is created here, so pause, reset and the stepping methods must not run
        // before onCreate; the task starts out not paused but stopped.
        this.handler = new Handler();
        this.tickInterval = 250;
        setPaused(false);
        setStopped(true);
    }

    /**
     * Sets elapsedTime to the total duration of the stages before currentStage: with durations
     * 3000, 2000 and 4000, stage 3 starts at 5000, and stage 1 or below at 0.
     */
    protected final void computeStageStartTime() {
        long stageStart;
        CountdownSequence task = getTask();
        if (this.currentStage <= 1) {
            stageStart = 0;
        } else {
            // The running sum is an int with each step cast from long, so it wraps once the
            // preceding durations exceed Integer.MAX_VALUE milliseconds.
            int sum = 0;
            for (int i = 0; i < this.currentStage - 1; i++) {
                sum = (int) (sum + task.durations[i]);
            }
            stageStart = sum;
        }
        this.elapsedTime = stageStart;
    }

    /**
     * Unlike toggleStartPauseButtons, this tolerates unset buttons and always ends with start
     * visible and pause gone.
     */
    protected final void showStartButton() {
        if (this.startButton != null && this.pauseButton != null) {
            this.startButton.setVisibility(View.VISIBLE);
            this.pauseButton.setVisibility(View.GONE);
        }
    }

    /**
     * Called by pause only while running, so pausing an already paused task does not flip the
     * buttons back.
     */
    private void toggleStartPauseButtons() {
        if (this.startButton.getVisibility() == View.VISIBLE) {
            this.startButton.setVisibility(View.GONE);
            this.pauseButton.setVisibility(View.VISIBLE);
        } else {
            this.startButton.setVisibility(View.VISIBLE);
            this.pauseButton.setVisibility(View.GONE);
        }
    }

    protected static void onStarted() {
    }

    /**
     * Swaps start and pause the same way toggleStartPauseButtons does, clears both flags, sends
     * the current stage time to the stage fragment at once, and schedules the first tick one
     * interval later rather than immediately.
     */
    protected final void resume() {
        if (canStart()) {
            if (this.startButton.getVisibility() == View.VISIBLE) {
                this.startButton.setVisibility(View.GONE);
                this.pauseButton.setVisibility(View.VISIBLE);
            } else {
                this.startButton.setVisibility(View.VISIBLE);
                this.pauseButton.setVisibility(View.GONE);
            }
            setPaused(false);
            setStopped(false);
            if (this.stageFragment instanceof CountdownCallbacks) {
                CountdownCallbacks countdownCallbacks = (CountdownCallbacks) this.stageFragment;
                if (countdownCallbacks != null) {
                    countdownCallbacks.onTick(this.stageElapsedTime);
                }
            }
            this.handler.postDelayed(this.countdownRunnable, this.tickInterval);
        }
    }

    protected void onBeforeTick() {
    }

    protected static void onAfterTick() {
    }

    /**
     * Replaces the child in task_container with a new factory fragment, then syncs currentStage,
     * the UI, the stage callbacks and the enabled buttons; nothing happens when the child manager
     * is destroyed or the fragment is inactive.
     */
    private void showStage(int index) {
        if (!getChildFragmentManager().isDestroyed() && isFragmentActive()) {
            this.stageFragment = getStageFactory().createStage(index);
            FragmentTransaction beginTransaction = getChildFragmentManager().beginTransaction();
            beginTransaction.setCustomAnimations(CountdownResources.anim.stage_open_enter_anim, CountdownResources.anim.stage_open_exit_anim);
            beginTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
            beginTransaction.replace(CountdownResources.id.task_container, this.stageFragment);
            // commitAllowingStateLoss lets the swap go through after the state has been saved,
            // where commit would throw.
            beginTransaction.commitAllowingStateLoss();
            this.currentStage = index + 1;
            this.updateUi();
            // onTimerStart is sent only from stage 2 onward. Stage 1 gets only onTick here.
            if (this.currentStage >= 2) {
                if (this.stageFragment instanceof CountdownCallbacks) {
                    CountdownCallbacks countdownCallbacks = (CountdownCallbacks) this.stageFragment;
                    if (countdownCallbacks != null) {
                        countdownCallbacks.onTimerStart();
                    }
                }
            }
            if (this.stageFragment instanceof CountdownCallbacks) {
                CountdownCallbacks countdownCallbacks = (CountdownCallbacks) this.stageFragment;
                if (countdownCallbacks != null) {
                    countdownCallbacks.onTick(this.stageElapsedTime);
                }
            }
            // The last-stage test comes first, so with one stage next is disabled and previous
            // enabled; with 3 stages, stage 1 disables previous, stage 2 enables all, stage 3
            // disables next.
            if (this.currentStage == getTask().getCount()) {
                this.nextButton.setEnabled(false);
                this.previousButton.setEnabled(true);
            } else if (this.currentStage == 1) {
                this.nextButton.setEnabled(true);
                this.previousButton.setEnabled(false);
            } else {
                this.nextButton.setEnabled(true);
                this.startButton.setEnabled(true);
                this.previousButton.setEnabled(true);
            }
        }
    }

    /**
     * Keeps currentStage but returns to its start: stage time zero and elapsedTime at the stage
     * boundary.
     */
    private void rewindStage() {
        this.stageElapsedTime = 0;
        this.computeStageStartTime();
        try {
            this.updateUi();
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }

    protected final void notifyStageProgress() {
        if (this.stageFragment instanceof CountdownCallbacks) {
            CountdownCallbacks countdownCallbacks = (CountdownCallbacks) this.stageFragment;
            if (countdownCallbacks != null) {
                countdownCallbacks.onTick(this.stageElapsedTime);
            }
        }
    }

    @Override // android.support.v4.app.Fragment
    public void onResume() {
        super.onResume();
        // Listeners are attached only while resumed and taken off again in onPause.
        if (isFragmentActive()) {
            this.previousButton.setOnClickListener(this.previousClickListener);
            this.previousButton.setOnLongClickListener(this.previousLongClickListener);
            this.previousButton.setOnTouchListener(this.previousTouchListener);
            this.startButton.setOnClickListener(this.startClickListener);
            this.pauseButton.setOnClickListener(this.pauseClickListener);
            this.stopButton.setOnClickListener(this.stopClickListener);
            this.nextButton.setOnClickListener(this.nextClickListener);
            this.nextButton.setOnLongClickListener(this.nextLongClickListener);
            this.nextButton.setOnTouchListener(this.nextTouchListener);
        }
    }

    @Override // android.support.v4.app.Fragment
    public void onPause() {
        super.onPause();
        // Only the listeners go; countdownRunnable stays posted, so a running countdown keeps
        // ticking after onPause.
        if (isFragmentActive()) {
            this.previousButton.setOnClickListener(null);
            this.previousButton.setOnLongClickListener(null);
            this.previousButton.setOnTouchListener(null);
            this.startButton.setOnClickListener(null);
            this.pauseButton.setOnClickListener(null);
            this.stopButton.setOnClickListener(null);
            this.nextButton.setOnClickListener(null);
            this.nextButton.setOnLongClickListener(null);
            this.nextButton.setOnTouchListener(null);
        }
    }

    @Override
    public void onDestroy() {
        // A running or paused task is reset first. Passing LISTEN_NONE unregisters the
        // call-state listener.
        if (!this.stopped) {
            reset();
        }
        if (this.handler != null) {
            this.handler.removeCallbacks(this.countdownRunnable);
        }
        if (this.telephonyManager != null) {
            this.telephonyManager.listen(this.phoneStateListener, PhoneStateListener.LISTEN_NONE);
        }
        super.onDestroy();
    }

    /**
     * Re-runs initViews on the current root view, which hides the stepping buttons for a one-stage
     * task and shows stage 1 again.
     */
    protected void resetViews() {
        initViews(getView());
    }

    @Override // com.drabedex.task.countdown.CountdownListener
    public final void pause() {
        if (isRunning()) {
            toggleStartPauseButtons();
        }
        setPaused(true);
        setStopped(false);
        this.handler.removeCallbacks(this.countdownRunnable);
        onPaused();
    }

    public final void reset() {
        // Captured before setStopped(true) to pick the path below: a running or paused task
        // rewinds to the start of its current stage, an already stopped one returns to stage 1.
        // Stop in stage 3 while running keeps stage 3 at its start; stop again goes to stage 1.
        boolean wasStopped = this.stopped;
        setPaused(false);
        setStopped(true);
        this.handler.removeCallbacks(this.countdownRunnable);
        if (this.startButton != null && this.pauseButton != null) {
            this.startButton.setVisibility(View.VISIBLE);
            this.pauseButton.setVisibility(View.GONE);
        }
        if (this.startButton != null) {
            this.startButton.setEnabled(true);
        }
        try {
            // The stage fragment hears onFinish then onReset before any stage change.
            if (this.stageFragment != null && this.stageFragment instanceof CountdownCallbacks) {
                CountdownCallbacks countdownCallbacks = (CountdownCallbacks) this.stageFragment;
                if (countdownCallbacks != null) {
                    countdownCallbacks.onFinish();
                    countdownCallbacks.onReset();
                }
            }
            if (!wasStopped) {
                rewindStage();
            } else {
                this.stageElapsedTime = 0;
                this.currentStage = 1;
                this.elapsedTime = 0;
                // showStage(0) runs only when active; otherwise only the counters return to stage
                // 1.
                if (isFragmentActive()) {
                    this.showStage(this.currentStage - 1);
                }
                if (this.nextButton != null) {
                    this.nextButton.setEnabled(true);
                }
                try {
                    this.updateUi();
                } catch (NullPointerException e) {
                    e.printStackTrace();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        onReset();
    }

    /**
     * Cancels the pending tick, advances unless already on the last stage, moves elapsedTime to
     * the new stage start, swaps the stage fragment and reposts a tick only while running, so
     * stepping a paused or stopped task leaves it still.
     */
    protected final void goNextStage() {
        CountdownSequence task = getTask();
        this.handler.removeCallbacks(this.countdownRunnable);
        if (this.currentStage < task.getCount()) {
            this.currentStage++;
        }
        this.stageElapsedTime = 0;
        this.computeStageStartTime();
        this.updateUi();
        try {
            this.showStage(this.currentStage - 1);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (isRunning()) {
            this.handler.postDelayed(this.countdownRunnable, this.tickInterval);
        }
    }

    /**
     * Mirror of goNextStage that stops at stage 1; on stage 1 it still rewinds to time zero and
     * recreates the stage fragment.
     */
    protected final void goPreviousStage() {
        this.handler.removeCallbacks(this.countdownRunnable);
        if (this.currentStage > 1) {
            this.currentStage--;
        }
        this.stageElapsedTime = 0;
        this.computeStageStartTime();
        this.updateUi();
        try {
            this.showStage(this.currentStage - 1);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (isRunning()) {
            this.handler.postDelayed(this.countdownRunnable, this.tickInterval);
        }
    }

    /**
     * Activity.isDestroyed exists only from API 17, so older versions check just for a missing or
     * finishing activity and removal.
     */
    public final boolean isFragmentActive() {
        boolean active;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            active = !(getActivity() == null || getActivity().isFinishing() || getActivity().isDestroyed() || isRemoving());
        } else {
            active = !(getActivity() == null || getActivity().isFinishing() || isRemoving());
        }
        return active;
    }

    /**
     * Fills the required view fields, throwing a RuntimeException for the first missing id; must
     * run before initViews, onResume and anything that touches the buttons.
     */
    protected void findViews(View view) {
        this.containerView = view.findViewById(CountdownResources.id.task_container);
        if (this.containerView == null) {
            throw new RuntimeException("Layout must contain \"@id/task_container\"");
        }
        this.previousButton = view.findViewById(CountdownResources.id.task_btnPrevious);
        if (this.previousButton == null) {
            throw new RuntimeException("Layout must contain ViewPager with \"@id/task_btnPrevious\"");
        }
        this.startButton = view.findViewById(CountdownResources.id.task_btnStart);
        if (this.startButton == null) {
            throw new RuntimeException("Layout must contain ViewPager with \"@id/task_btnStart\"");
        }
        this.pauseButton = view.findViewById(CountdownResources.id.task_btnPause);
        if (this.pauseButton == null) {
            throw new RuntimeException("Layout must contain ViewPager with \"@id/task_btnPause\"");
        }
        this.stopButton = view.findViewById(CountdownResources.id.task_btnStop);
        if (this.stopButton == null) {
            throw new RuntimeException("Layout must contain ViewPager with \"@id/task_btnStop\"");
        }
        this.nextButton = view.findViewById(CountdownResources.id.task_btnNext);
        if (this.nextButton == null) {
            throw new RuntimeException("Layout must contain ViewPager with \"@id/task_btnNext\"");
        } else if (this.currentStage == 1) {
            this.previousButton.setEnabled(false);
        }
    }

    /**
     * Needs getTask() and findViews done; a one-stage task hides both stepping buttons, and
     * showStage(0) shows stage 1 and sets currentStage to 1.
     */
    protected void initViews(View view) {
        if (getTask().getCount() == 1) {
            this.previousButton.setVisibility(View.GONE);
            this.nextButton.setVisibility(View.GONE);
        }
        showStage(0);
    }
}
