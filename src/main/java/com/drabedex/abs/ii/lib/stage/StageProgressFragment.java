/*
 * Shows the preparation step before an exercise: a title with the exercise number, the exercise
 * image, and a progress bar set to the seconds left on each timer tick. newInstance stores the
 * level and stage indexes, onReady rebuilds the level and reads the step, and onTimeChanged moves
 * the bar. When the next-exercise announcement preference is on, the zero tick plays the "au"
 * sound and posts nextStageRunnable, which then plays the sound chosen by the exercise number. The
 * Handler created in onCreate carries that runnable, and onTimerStart and onFinish remove it while
 * it is still pending.
 */
package com.drabedex.abs.ii.lib.stage;

import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.drabedex.abs.ii.lib.ResourceIds;
import com.drabedex.abs.ii.lib.application.Keys;
import com.drabedex.abs.ii.lib.workout.exercises.ExerciseIds;
import com.drabedex.abs.ii.lib.workout.levels.BaseLevel;
import com.drabedex.abs.ii.lib.workout.levels.LevelFactory;
import com.drabedex.abs.ii.lib.workout.levels.LevelId;
import com.drabedex.abs.ii.lib.settings2.PrefsDefaults;
import com.drabedex.abs.ii.lib.steps.ExercisePreparationStep;
import com.drabedex.abs.ii.lib.text.LocalizedStrings;
import com.drabedex.abs.lib.tts.SoundFileCache;
import com.drabedex.abs.lib.tts.SpeechCache;
import com.drabedex.abs.ii.service.AbsSoundService;
import com.drabedex.task.countdown.CountdownException;
import com.drabedex.task.countdown.state.TaskState;
import com.drabedex.utils.system.android.fonts.RobotoRegular;
import com.drabedex.view.utils.image.ContextImageLoader;
import com.drabedex.view.utils.image.ImageLoaderProvider;

public final class StageProgressFragment extends BaseTimerFragment
{

    /**
     * Argument keys written by newInstance and read back in onReady.
     */
    public static String STAGE_KEY = "KEY_StageNo";
    public static String LEVEL_KEY = "KEY_LevelNo";
    BaseLevel stages;
    ExercisePreparationStep stage;
    protected TextView titleView;
    private ProgressBar progressBar;
    private ImageView stageImage;
    private int stageIndex;
    private LevelId level;
    private Handler handler;
    private ContextImageLoader imageLoader;
    private boolean countdownEnabled;


    public static StageProgressFragment newInstance(int in_levelNo, int in_stageNo)
    {
        StageProgressFragment stageFragment = new StageProgressFragment();
        Bundle               b              = new Bundle(2);
        b.putInt(STAGE_KEY, in_stageNo);
        b.putInt(LEVEL_KEY, in_levelNo);
        stageFragment.setArguments(b);
        return stageFragment;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        ViewGroup layout = (ViewGroup) inflater.inflate(ResourceIds.layout.stage_progress_fragment, container, false);
        titleView = (TextView) layout.findViewById(ResourceIds.id.stage_progress_title);
        try
        {
            // A font load failure is ignored, and the default typeface stays.
            titleView.setTypeface(RobotoRegular.getTypeface(getActivity()));
        }
        catch (Exception ex)
        {
        }

        progressBar = (ProgressBar) layout.findViewById(ResourceIds.id.stage_progress_bar);
        stageImage = (ImageView) layout.findViewById(ResourceIds.id.stage_progress_image);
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
            // The step at stageIndex must be an ExercisePreparationStep. A failed lookup is only
            // logged, and the page stays empty.
            this.stage = (ExercisePreparationStep) stages.getItem(stageIndex);
        }
        catch (CountdownException e)
        {
            Log.wtf("AbsII", "Incorrect workout stages structure: " + stageIndex + "/" + stages.getCount());
            e.printStackTrace();
            return;
        }

        // The preference is read on every onReady and decides how onTimeChanged treats the zero
        // tick.
        countdownEnabled = PrefsDefaults.isNextExerciseAnnounced(getActivity());

        titleView.setText(LocalizedStrings.getString(ResourceIds.string.stage_progress_title, getActivity()).toUpperCase() + " " + stage.exerciseNumber);

        // The bar maximum is in whole seconds, rounded up: 4500 ms gives 5.
        int length = (int) Math.ceil(stage.getTimeLeft(getActivity()) / 1000d);

        progressBar.setMax(length);
        progressBar.setProgress(0);

        // The exercise number also picks the drawable resource for the image.
        int resId = ExerciseIds.resourceIdFor(this.stage.exerciseNumber);

        // An activity that implements ImageLoaderProvider supplies a loader, and the field keeps
        // it for later calls. Without a loader, the resource is set on the view directly.
        if (imageLoader == null && this.getActivity() instanceof ImageLoaderProvider)
            imageLoader = ((ImageLoaderProvider) this.getActivity()).getImageLoader();
        if (imageLoader != null)
            imageLoader.load(resId).into(stageImage);
        else
            stageImage.setImageResource(resId);
    }


    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        // The Handler is created before super.onCreate, so it is already in place during that
        // call. It is bound to the looper of the thread running onCreate.
        handler = new Handler();

        super.onCreate(savedInstanceState);
    }


    @Override
    public void onResume()
    {
        super.onResume();
    }


    @Override
    public void onTimeChanged(long timeLeft)
    {
        super.onTimeChanged(timeLeft);

        // Ticks are in milliseconds and truncated, so 4500 ms sets progress 4 on a bar whose
        // maximum was rounded up to 5.
        if (!countdownEnabled)
            setProgress((int) (timeLeft / 1000));
        else if (timeLeft == 0)
        {
            // At zero, play the "au" sound and announce the exercise once that sound is over
            if (isActive() && TaskState.isRunning(getActivity()))
            {
                AbsSoundService.playSongFromPath(SoundFileCache.getInstance(getActivity()).getSoundPath2("au"), getActivity());
                // postDelayed counts in milliseconds, so the cached "au" value plus
                // ExercisePreparationStep.baseDelay is taken as milliseconds.
                handler.postDelayed(nextStageRunnable, SpeechCache.getInstance(getActivity()).getValue("au") + ExercisePreparationStep.baseDelay);
            }

            // The bar is set to 0 at the zero tick whether or not the sound plays.
            setProgress(0);
        }
        else
            setProgress((int) (timeLeft / 1000));
    }


    /**
     * Calls that arrive before onCreateView has set the bar do nothing.
     */
    private void setProgress(int in_progress)
    {
        if (progressBar != null)
            progressBar.setProgress(in_progress);
    }


    @Override
    public void onTimerStart()
    {
        // Restarting the timer clears the bar and drops any announcement still pending from a
        // previous run.
        setProgress(0);

        if (handler != null)
            handler.removeCallbacks(nextStageRunnable);
    }


    @Override
    public void onFinish()
    {
        // Drops any announcement still waiting when onFinish is called.
        if (handler != null)
            handler.removeCallbacks(nextStageRunnable);
    }


    private Runnable nextStageRunnable = new Runnable()
    {
        @Override
        public void run()
        {
            // The checks run again because the delay may end after the fragment is gone or the
            // task has stopped.
            if (isActive())
            {
                if (StageProgressFragment.this.isActive() && TaskState.isRunning(StageProgressFragment.this.getActivity()))
                {
                    // The exercise number selects which sound file is played.
                    String key = Keys.PreferenceKeys.getKeyForIndex(StageProgressFragment.this.stage.exerciseNumber);
                    AbsSoundService.playSongFromPath(SoundFileCache.getInstance(
                            StageProgressFragment.this.getActivity()).getSoundPath2(key), StageProgressFragment.this.getActivity());
                }
            }
        }
    };
}
