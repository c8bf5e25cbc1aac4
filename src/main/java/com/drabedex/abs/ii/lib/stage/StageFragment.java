/*
 * Runs a break page between exercises: a TaskCountDown progress view counts the break's seconds,
 * with warning beeps near its end. onCreate reads the stage and level numbers from the arguments.
 * Once the workout is selected, onReady builds the level, loads the BreakStep and reads the break
 * offset, the warning window and the announcement setting. Each tick maps the time onto progress
 * in whole seconds, in one of two ways depending on that setting.
 */
package com.drabedex.abs.ii.lib.stage;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.drabedex.abs.ii.lib.R;
import com.drabedex.abs.lib.tts.SoundFileCache;
import com.drabedex.abs.ii.lib.settings2.MiscPrefs;
import com.drabedex.abs.ii.lib.settings2.PrefsDefaults;
import com.drabedex.abs.ii.lib.text.LocalizedStrings;
import com.drabedex.abs.ii.lib.workout.levels.BaseLevel;
import com.drabedex.abs.ii.lib.workout.levels.LevelFactory;
import com.drabedex.abs.ii.lib.workout.levels.LevelId;
import com.drabedex.abs.ii.lib.steps.BreakStep;
import com.drabedex.abs.ii.service.AbsSoundService;
import com.drabedex.task.countdown.CountdownException;
import com.drabedex.task.countdown.state.TaskState;
import com.drabedex.task.countdown.view.TaskCountDown;
import com.drabedex.utils.system.android.fonts.RobotoRegular;

public final class StageFragment extends BaseTimerFragment
{
    public    static String stageKey    = "KEY_StageNo";
    public    static String levelKey    = "KEY_LevelNo";
    protected TextView      titleView;
    private   BreakStep     stage;
    /**
     * Break offset in ms from BreakStep.getBreakSetting, used to shift ticks onto the progress
     * view.
     */
    private   long          startTime;
    /**
     * Number of seconds after which warnings play: the break length minus the repeat count
     * setting.
     */
    private   int           alertTime;
    private   int           duration;
    /**
     * Set from the break announcement setting; true selects the branch that plays the opening
     * sound at time 0.
     */
    private   boolean       countUp;
    private   LevelId level;
    private int              stageNo;
    private   TaskCountDown countDown;
    private   BaseLevel      stageSet;

    public StageFragment()
    {
    }

    public static StageFragment newInstance(int level, int stageNo)
    {
        // Both numbers travel in the arguments so that they survive the fragment being recreated;
        // onCreate reads them back.
        Bundle   args     = new Bundle(2);
        args.putInt(stageKey, stageNo);
        args.putInt(levelKey, level);
        StageFragment fragment = new StageFragment();

        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        ViewGroup viewGroup = (ViewGroup) inflater.inflate(R.layout.rbx_xkewmten_adyboztkmewe_slbez, container, false);
        titleView = (TextView) viewGroup.findViewById(R.id.nowkgnxStpxy_xmaBrjac);
        titleView.setText(LocalizedStrings.getString(R.string.nowkgnxBrtre, getActivity()).toUpperCase());
        try
        {
            titleView.setTypeface(RobotoRegular.getTypeface(getActivity()));
        }
        catch(Exception e)
        {
        }
        countDown = (TaskCountDown) viewGroup.findViewById(R.id.nowkgnxStpxy_giycCtufmhewc);
        return viewGroup;
    }

    @Override
    protected final void onReady()
    {
        super.onReady();
        // Uses the level and stageNo that onCreate read from the arguments.
        stageSet = LevelFactory.buildLevel(level, getActivity());

        try
        {
            stage = (BreakStep) stageSet.getItem(stageNo);
            startTime = BreakStep.getBreakSetting(getActivity());
            // A non-numeric repeat count throws NumberFormatException, which the catch below does
            // not cover. Example: a 30 second break with repeat count 5 gives alertTime 25.
            int repeatCount = Integer.parseInt(MiscPrefs.getRepeatCount(getActivity()));
            duration = stage.seconds;
            alertTime = duration - repeatCount;
            countUp = PrefsDefaults.isBreakAnnounced(getActivity());
            // Starts the progress view empty.
            countDown.setProgress(0, stage.seconds);
        }
        catch(CountdownException e)
        {
            Log.wtf("AbsII", "Incorrect workout stages structure: " + stageNo + "/" + stageSet.getCount());
            e.printStackTrace();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        if(getArguments() != null)
        {
            stageNo = getArguments().getInt(stageKey);
            level = LevelId.fromIndex(getArguments().getInt(levelKey));
        }
    }

    @Override
    public final void onResume()
    {
        super.onResume();
    }

    @Override
    public final void onTimeChanged(long time)
    {
        super.onTimeChanged(time);
        if(stage == null)
            return;
        if(!countUp)
        {
            // Progress counts from startTime, so before startTime the computed value is negative.
            countDown.setProgress((int)((time - startTime) / 1000), stage.seconds);
            playWarningIfDue(time);
        }
        else
        {
            if(time == 0)
            {
                if(isActive() && TaskState.isRunning(getActivity()))
                {
                    AbsSoundService.playSongFromPath(SoundFileCache.getInstance(getActivity()).getSoundPath2("ab"), getActivity());
                }
                // The opening tick also rewinds the progress view to empty.
                countDown.setProgress(0, stage.seconds);
            }
            else
            {
                // Example: startTime 45000 and a 30 second break start progress at 15000 ms, and a
                // tick at 20000 shows (20000 - 15000) / 1000 = 5.
                if(startTime > stage.seconds * 1000L)
                {
                    // Before that point the progress view is left as it was.
                    if(time >= startTime - stage.seconds * 1000L)
                    {
                        countDown.setProgress((int) ((time - (startTime - stage.seconds * 1000L)) / 1000), stage.seconds);
                    }
                }
                else
                {
                    // When the offset is no longer than the break, progress counts from 0.
                    countDown.setProgress((int) (time / 1000), stage.seconds);
                }
                playWarningIfDue(time);
            }
        }
    }

    private void playWarningIfDue(long time)
    {
        // Warns only on whole-second ticks strictly between alertTime and duration; with 25 and 30
        // that is seconds 26 to 29. It uses the raw tick time, not the time shifted by startTime.
        int totalSeconds = (int) (time / 1000);
        if (time % 1000 == 0 && totalSeconds > alertTime && totalSeconds < duration &&
                TaskState.isRunning(getActivity())) {
            AbsSoundService.playSongFromResource(R.raw.wrtnlmmsk, getActivity());
        }
    }

    @Override
    public final void onReset()
    {
        // Either can still be null before the view is built or before the step is loaded.
        if(countDown != null && stage != null)
        {
            countDown.setProgress(0, stage.seconds);
        }
    }

    @Override
    public final void onFinish()
    {
    }

    @Override
    protected final boolean isActive()
    {
        // Also requires a loaded break step.
        return super.isActive() && stage != null;
    }
}
