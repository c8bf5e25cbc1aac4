/*
 * Shows a countdown for the preparation step before a workout stage. newInstance stores the level
 * and stage indexes in the arguments, and onCreateView inflates the title and TaskCountDown view.
 * onReady then rebuilds the level, looks up the step and sets the view to zero of the step's
 * seconds. After that, each onTimeChanged tick moves the view to the whole seconds left, and
 * isActive reports whether the fragment can still be updated.
 */
package com.drabedex.abs.ii.lib.stage;

import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.drabedex.abs.ii.lib.ResourceIds;
import com.drabedex.abs.ii.lib.workout.levels.BaseLevel;
import com.drabedex.abs.ii.lib.workout.levels.LevelFactory;
import com.drabedex.abs.ii.lib.workout.levels.LevelId;
import com.drabedex.abs.ii.lib.steps.WorkoutPreparationStep;
import com.drabedex.abs.ii.lib.text.LocalizedStrings;
import com.drabedex.task.countdown.CountdownException;
import com.drabedex.task.countdown.view.CountdownCallbacks;
import com.drabedex.task.countdown.view.TaskCountDown;
import com.drabedex.utils.system.android.fonts.RobotoRegular;

public final class StageCountDownFragment extends BaseTimerFragment implements CountdownCallbacks
{
    /**
     * Argument keys written by newInstance and read back in onReady.
     */
    public static String STAGE_KEY = "KEY_StageNo";
    public static String LEVEL_KEY = "KEY_LevelNo";
    BaseLevel stages;
    protected TextView titleView;
    WorkoutPreparationStep stage;
    private TaskCountDown countDownView;
    private LevelId level;
    private int stageIndex;


    public static StageCountDownFragment newInstance(int in_levelNo, int in_stageNo)
    {
        StageCountDownFragment stageCountDownFragment = new StageCountDownFragment();
        Bundle                 b                      = new Bundle(2);
        b.putInt(STAGE_KEY, in_stageNo);
        b.putInt(LEVEL_KEY, in_levelNo);
        stageCountDownFragment.setArguments(b);
        return stageCountDownFragment;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        ViewGroup layout = (ViewGroup) inflater.inflate(ResourceIds.layout.stage_countdown_fragment, container, false);
        titleView = (TextView) layout.findViewById(ResourceIds.id.stage_countdown_title);
        // toUpperCase() uses the default locale, which LocalizedStrings.applyLocale may have set.
        titleView.setText(LocalizedStrings.getString(ResourceIds.string.stage_countdown_title, getActivity()).toUpperCase());
        try
        {
            // If the font cannot be loaded, the error is ignored and the title keeps its default
            // typeface.
            titleView.setTypeface(RobotoRegular.getTypeface(getActivity()));
        }
        catch (Exception ex)
        {
        }
        countDownView = (TaskCountDown) layout.findViewById(ResourceIds.id.stage_countdown_view);
        return layout;
    }


    @Override
    protected void onReady()
    {
        super.onReady();
        // Without arguments, the fields keep their current values, which are 0 and null on a new
        // instance.
        if (getArguments() != null)
        {
            stageIndex = getArguments().getInt(STAGE_KEY);
            level = LevelId.fromIndex(getArguments().getInt(LEVEL_KEY));
        }
        stages = LevelFactory.buildLevel(level, getActivity());

        try
        {
            // The step at stageIndex must be a WorkoutPreparationStep. A failed lookup is only
            // logged, and the page stays empty.
            this.stage = (WorkoutPreparationStep) stages.getItem(stageIndex);
        }
        catch (CountdownException e)
        {
            Log.wtf("AbsII", "Incorrect workout stages structure: " + stageIndex + "/" + stages.getCount());
            e.printStackTrace();
            return;
        }
        // This line is skipped when the lookup fails. stage then stays null on a new instance, and
        // onTimeChanged and isActive both check for that.
        countDownView.setProgress(0, stage.seconds);
    }


    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
    }


    @Override
    public void onTimeChanged(long timeLeft)
    {
        super.onTimeChanged(timeLeft);
        if (stage == null)
            return;
        // timeLeft is in milliseconds and is truncated to whole seconds, so 4500 ms shows 4.
        countDownView.setProgress((int) (timeLeft / 1000), stage.seconds);
    }


    /**
     * No extra work at start or finish, because the view changes only in onReady and
     * onTimeChanged.
     */
    @Override
    public void onTimerStart()
    {
    }


    @Override
    public void onFinish()
    {
    }


    @Override
    protected boolean isActive()
    {
        boolean result;

        // Activity.isDestroyed exists only from API 17 (JELLY_BEAN_MR1), so older versions skip
        // that check. Both branches also need the step and the countdown view.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1)
            result = getActivity() != null && !getActivity().isFinishing() && !getActivity().isDestroyed() && !isRemoving() && stage != null && countDownView != null;
        else
            result = getActivity() != null && !getActivity().isFinishing() && !isRemoving() && stage != null && countDownView != null;

        return result;
    }
}
