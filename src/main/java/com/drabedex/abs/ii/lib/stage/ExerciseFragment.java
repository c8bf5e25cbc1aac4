/*
 * Base for the timed exercise pages. onCreate reads the stage and level numbers from the arguments
 * and builds the level. It then takes the exercise step's beat length, run time and announcement
 * settings before calling super. onCreateView binds the picture, the repetition counter and two
 * time views, and onReady, reached through the base class once the workout is selected, fills them
 * in. Each tick updates the counter and elapsed time relative to startTime, and subclasses add
 * beat cues with computeCues and isWithinExercise.
 */
package com.drabedex.abs.ii.lib.stage;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.drabedex.abs.ii.lib.R;
import com.drabedex.abs.lib.tts.SoundFileCache;
import com.drabedex.abs.lib.tts.SpeechCache;
import com.drabedex.abs.ii.lib.settings2.FirstRunPrefs;
import com.drabedex.abs.ii.lib.settings2.MiscPrefs;
import com.drabedex.abs.ii.lib.settings2.PrefsDefaults;
import com.drabedex.abs.ii.lib.text.LocalizedStrings;
import com.drabedex.abs.ii.lib.workout.levels.BaseLevel;
import com.drabedex.abs.ii.lib.workout.levels.LevelFactory;
import com.drabedex.abs.ii.lib.workout.levels.LevelId;
import com.drabedex.abs.ii.lib.steps.ExerciseStep;
import com.drabedex.abs.ii.lib.steps.Step;
import com.drabedex.abs.ii.service.AbsSoundService;
import com.drabedex.task.countdown.CountdownException;
import com.drabedex.task.countdown.state.TaskState;
import com.drabedex.utils.system.android.TypefaceUtils;
import com.drabedex.utils.system.android.fonts.RobotoRegular;
import com.drabedex.view.text.TimeTextView;
import com.drabedex.view.utils.ViewUtils;
import com.drabedex.view.utils.image.ContextImageLoader;
import com.drabedex.view.utils.image.ImageLoaderProvider;

public abstract class ExerciseFragment extends BaseTimerFragment
{
    public static String                   stageKey  = "KEY_StageNo";
    public static String                   levelKey  = "KEY_LevelNo";
    protected     long                     totalTime;
    /**
     * Null when the step lookup fails in onCreate; onReady, onTimeChanged, isActive and
     * isWithinExercise all check it before use.
     */
    ExerciseStep             stage;
    /**
     * Lead-in before the exercise, in ms; it stays 0 when the start announcement is off, so the
     * exercise begins at time 0.
     */
    protected     long                     startTime;
    protected     long                     exerciseTime;
    protected     TextView                 countLabel;
    protected     TimeTextView             elapsedView;
    protected     TimeTextView             exerciseTimeView;
    /**
     * Length of one repetition in ms, taken from the step's duration provider.
     */
    protected     long                     beatLength;
    /**
     * Offsets within a beat, in ms, set by computeCues; subclasses act when cycleOffset equals one
     * of them exactly.
     */
    protected     long                     firstCue;
    protected     long                     secondCue;
    protected     long                     cycleOffset;
    protected     boolean                  soundEnabled;
    BaseLevel stages;
    /**
     * Chooses whether elapsed time is shown with milliseconds or without.
     */
    private       boolean                  countsDown;
    private       ContextImageLoader       imageLoader;
    private       int stageNo;
    private       LevelId level;
    private       ImageView                imageView;
    private       boolean                  alertsEnabled;
    private       String                   separator;

    public ExerciseFragment()
    {
        super();
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        if(getArguments() != null)
        {
            // Without arguments, stageNo stays 0 and level stays null when passed to buildLevel.
            stageNo = getArguments().getInt(stageKey);
            level = LevelId.fromIndex(getArguments().getInt(levelKey));
        }
        stages = LevelFactory.buildLevel(level, getActivity());
        countsDown = FirstRunPrefs.isSupportedDevice(getActivity());

        try
        {
            // getItem can throw CountdownException, and the cast requires the item at stageNo to
            // be an ExerciseStep.
            stage = (ExerciseStep) stages.getItem(stageNo);
            beatLength = stage.durationProvider.getDuration(getActivity());
            totalTime = stage.getTimeLeft(getActivity());
            // Example: repetitions 10 with a 2000 ms duration gives 20000 ms.
            exerciseTime = stage.repetitions * stage.durationProvider.getDuration(getActivity());
            soundEnabled = MiscPrefs.isBeatSoundEnabled(getActivity());
            alertsEnabled = PrefsDefaults.isExerciseEndAnnounced(getActivity());
            if(PrefsDefaults.isExerciseStartAnnounced(getActivity()))
            {
                // Ticks before this offset count as the lead-in for the spoken start announcement.
                startTime = Step.roundUpTo250(SpeechCache.getInstance(getActivity()).getValue("az"));
            }
            if (FirstRunPrefs.isSupportedDevice(getActivity()))
            {
                separator = System.getProperty("line.separator");
            }
            else
            {
                separator = "/";
            }
        }
        catch(CountdownException e)
        {
            // When getItem throws, stage stays null and the later fields keep their defaults, so
            // the checks on stage leave the page inert.
            Log.wtf("AbsII", "Incorrect workout stages structure: " + stageNo + "/" + stages.getCount());
            e.printStackTrace();
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        ViewGroup viewGroup = (ViewGroup) inflater.inflate(R.layout.rbx_xkewmten_adyboztkmewe_vrbvrpje, container, false);
        imageView = (ImageView) viewGroup.findViewById(R.id.nowkgnxStpxy_mbnImfgw);
        countLabel = (TextView) viewGroup.findViewById(R.id.nowkgnxStpxy_xmaReuelbxyocVuiyt);
        elapsedView = (TimeTextView) viewGroup.findViewById(R.id.nowkgnxStpxy_xmaTireVtpke);
        exerciseTimeView = (TimeTextView) viewGroup.findViewById(R.id.nowkgnxStpxy_xmaToyadTmceVrfri);
        // Any exception from the typeface lookup is swallowed, and the label keeps its default
        // typeface.
        try
        {
            countLabel.setTypeface(RobotoRegular.getTypeface(getActivity()));
        }
        catch(Exception e)
        {
        }

        TextView timeLabelView = (TextView) viewGroup.findViewById(R.id.nowkgnxStpxy_xmaReuelbxyoc);
        timeLabelView.setText(LocalizedStrings.getString(R.string.Reuelbxyoc, getActivity()).toUpperCase());
        TypefaceUtils.setTypefaceSafe(timeLabelView, RobotoRegular.getTypeface(getActivity()));

        TextView timeLabelView2 = (TextView) viewGroup.findViewById(R.id.nowkgnxStpxy_xmaTire);
        timeLabelView2.setText(LocalizedStrings.getString(R.string.Tire, getActivity()).toUpperCase());
        TypefaceUtils.setTypefaceSafe(timeLabelView2, RobotoRegular.getTypeface(getActivity()));
        return viewGroup;
    }

    @Override
    protected void onReady()
    {
        super.onReady();
        // Stops before touching the views when onCreate could not load the step.
        if(stage == null)
            return;
        updateStageLabel();
        resetTimeView();
        // Shows the exercise's starting picture before the first beat.
        setImage(getImageRes(stage.exerciseNumber));
    }

    private void resetTimeView()
    {
        if(countsDown)
        {
            elapsedView.setTimeAndMillis(0);
        }
        else
        {
            elapsedView.setTimeOnly(0);
        }
    }

    private void updateStageLabel()
    {
        // The label starts at zero out of repetitions.
        countLabel.setText("0" + "/" + stage.repetitions);
    }

    private int getImageRes(int exerciseNumber)
    {
        switch(exerciseNumber)
        {
            case 1:
                return R.drawable.rbx2_xburrzmb_1i;
            case 2:
                return R.drawable.rbx2_xburrzmb_2h;
            case 3:
                return R.drawable.rbx2_xburrzmb_3h;
            case 4:
                return R.drawable.rbx2_xburrzmb_4_1;
            case 5:
                return R.drawable.rbx2_xburrzmb_5_1;
            case 6:
                return R.drawable.rbx2_xburrzmb_6h;
        }
        // Exercise numbers outside 1 to 6 fall back to the third picture.
        return R.drawable.rbx2_xburrzmb_3h;
    }

    // Splits one beat into thirds, rounded to 250 ms steps
    protected final void computeCues()
    {
        // For 500 the general formula would give firstCue 0 and secondCue 500, and an offset taken
        // modulo 500 never reaches 500.
        if (beatLength == 500)
        {
            firstCue = 250;
            secondCue = 0;
        }
        else
        {
            // Example: beatLength 2000 gives total 8, third 2 and repMod 2, so firstCue 500 and
            // secondCue (2 + 4) * 250 = 1500; beatLength 1000 gives 250 and 750.
            int total = (int) (beatLength / 250);
            int third = total / 3;
            int repMod = total % 3;
            firstCue = third * 250;
            secondCue = (repMod + third * 2) * 250;
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState)
    {
        // The base call may already run onReady through onSelected; the views exist by then
        // because onCreateView runs before onActivityCreated.
        super.onActivityCreated(savedInstanceState);
        exerciseTimeView.setTimeHideZeroMillis(exerciseTime);
    }

    @Override
    public void onReset()
    {
        // Skips the update while the page is being removed, its activity is finishing or gone, or
        // no step was loaded.
        if(isActive())
        {
            updateStageLabel();
            resetTimeView();
        }
    }

    protected final boolean isWithinExercise(long time)
    {
        // True for times in the half-open window from startTime up to startTime + exerciseTime.
        return stage != null && time - startTime < exerciseTime && time >= startTime;
    }

    @Override
    protected final boolean isActive()
    {
        return super.isActive() && stage != null;
    }

    public final void setImage(int id)
    {
        // The loader is looked up once and cached; activities that don't provide one get a plain
        // setImageResource.
        if(imageLoader == null && getActivity() instanceof ImageLoaderProvider)
        {
            imageLoader = ((ImageLoaderProvider) getActivity()).getImageLoader();
        }

        if(imageLoader != null)
        {
            imageLoader.load(id).into(imageView);
        }
        else
        {
            imageView.setImageResource(id);
        }
    }

    @Override
    public void onTimeChanged(long time)
    {
        super.onTimeChanged(time);
        if(stage == null)
            return;
        // Still in the lead-in; the start announcement plays only on the tick at time 0, and only
        // while the page is active and the task is running.
        if(startTime > 0 && startTime > time)
        {
            if(time == 0 && isActive() && TaskState.isRunning(getActivity()))
            {
                AbsSoundService.playSongFromPath(SoundFileCache.getInstance(getActivity()).getSoundPath2("az"), getActivity());
            }
        }
        else
        {
            // From here on, time counts from the start of the exercise.
            time -= startTime;
            if(time <= exerciseTime)
            {
                if(time < exerciseTime)
                {
                    // Shows the current repetition counting from 1; for example, beatLength 2000
                    // and time 4500 give 4500 / 2000 + 1 = 3.
                    countLabel.setText((time / beatLength + 1) + "/" + (stage.repetitions));
                }
                else if(alertsEnabled && isActive() && TaskState.isRunning(getActivity()))
                {
                    // Reached only at exactly exerciseTime, the end of the last repetition, and
                    // only when the end announcement is enabled.
                    AbsSoundService.playSongFromPath(SoundFileCache.getInstance(getActivity()).getSoundPath2("ax"), getActivity());
                }

                if(countsDown)
                {
                    elapsedView.setTimeAndMillis(time);
                }
                else
                {
                    elapsedView.setTimeOnly(time);
                }
            }
            else
            {
                // Past the end, the counter goes back to 0 out of repetitions.
                updateStageLabel();
            }
        }
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
        // Releases the picture's resources once the fragment is destroyed.
        ViewUtils.recycle(imageView);
    }
}
