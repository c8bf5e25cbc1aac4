/*
 * Builds one pager page for each stage of a workout level chosen by index. The constructor
 * resolves the level, caches its stage count and stage labels, and keeps a second built level that
 * getItem queries for each stage. getItem chooses a fragment class from the stage's type, and for
 * exercise stages also from the exercise number. createStage lets the countdown code get pages
 * through the same path. If a stage lookup fails while a page is being built, the error is
 * rethrown as IllegalStateException.
 */
package com.drabedex.abs.ii.lib.ui;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.util.Log;

import com.drabedex.abs.ii.lib.workout.exercises.Exercise;
import com.drabedex.abs.ii.lib.workout.levels.BaseLevel;
import com.drabedex.abs.ii.lib.workout.levels.LevelFactory;
import com.drabedex.abs.ii.lib.workout.levels.LevelId;
import com.drabedex.abs.ii.lib.steps.ExerciseStep;
import com.drabedex.abs.ii.lib.steps.StepIndexException;
import com.drabedex.abs.ii.lib.steps.StepType;
import com.drabedex.abs.ii.lib.stage.AlternatingFragment;
import com.drabedex.abs.ii.lib.stage.ExerciseFragment;
import com.drabedex.abs.ii.lib.stage.FinishFragment;
import com.drabedex.abs.ii.lib.stage.Stage1Fragment;
import com.drabedex.abs.ii.lib.stage.Stage2Fragment;
import com.drabedex.abs.ii.lib.stage.Stage3Fragment;
import com.drabedex.abs.ii.lib.stage.Stage4Fragment;
import com.drabedex.abs.ii.lib.stage.Stage5Fragment;
import com.drabedex.abs.ii.lib.stage.Stage6Fragment;
import com.drabedex.abs.ii.lib.stage.StageCountDownFragment;
import com.drabedex.abs.ii.lib.stage.StageFragment;
import com.drabedex.abs.ii.lib.stage.StageProgressFragment;
import com.drabedex.task.countdown.CountdownException;
import com.drabedex.task.countdown.CountdownTaskFragment;
import com.drabedex.task.countdown.StageFactory;
import com.drabedex.task.countdown.StagePagerAdapter;
import com.drabedex.task.countdown.info.CountdownInfo;

/**
 * Workout pager with one page per workout stage.
 */
public final class WorkoutPagerAdapter
	extends
		StagePagerAdapter
	implements
		StageFactory
{
	private int        stageCount;
	private LevelId    workout;
	private String[]   stageTitles;
	/**
	 * A separate instance from the level used for titles in the constructor, since buildLevel is
	 * called twice; every getItem call reads from this one.
	 */
	private BaseLevel  stageInfo;

	public WorkoutPagerAdapter(FragmentManager  fragmentManager,
							   int              workoutIndex,
							   CountdownTaskFragment taskFragment)
	{
		super(fragmentManager, taskFragment);
		FragmentActivity activity = taskFragment.getActivity();
		workout     = LevelId.fromIndex(workoutIndex);
		BaseLevel level = LevelFactory.buildLevel(workout, activity);
		// This count fixes getCount and the length of stageTitles for the adapter's whole life.
		stageCount  = level.getCount();
		stageTitles = new String[stageCount];
		stageInfo   = LevelFactory.buildLevel(workout, activity);

		for (int stageIndex = 0; stageIndex < stageCount; stageIndex++)
		{
			// If a stage's lookup throws, its title stays null, and getPageTitle will return that
			// null; the loop then moves on to the next stage.
			try
			{
				stageTitles[stageIndex] = level.getItem(stageIndex).getLabel(activity);
			}
			catch (CountdownException e)
			{
				Log.wtf("AbsII", "Incorrect workout stages structure: " + stageIndex + "/" + level.getCount());
				e.printStackTrace();
			}
		}
	}

	@Override
	public final Fragment getItem(int position)
	{
		Fragment      content;
		CountdownInfo step;
		StepType   stepType;

		try
		{
			step     = stageInfo.getItem(position);
			// The stage type comes from the step's priority value.
			stepType = StepType.fromValue(step.getPriority());
		}
		catch (CountdownException e)
		{
			Log.wtf("AbsII", "Incorrect workout stages structure: " + position + "/" + stageInfo.getCount());
			e.printStackTrace();
			// this can happen only if step couldn't be fetched
			throw new IllegalStateException(e);
		}

		// Break, exercise-preparation and workout-preparation pages are created with the level
		// index and the position; the finish page takes no arguments. Any other type throws, so a
		// new StepType needs its own branch here.
		if (stepType == StepType.EXERCISE)
		{
			content = createExerciseFragment(step, position);
		}
		else if (stepType == StepType.BREAK)
		{
			content = StageFragment.newInstance(workout.index, position);
		}
		else if (stepType == StepType.EXERCISE_PREPARATION)
		{
			content = StageProgressFragment.newInstance(workout.index, position);
		}
		else if (stepType == StepType.WORKOUT_PREPARATION)
		{
			content = StageCountDownFragment.newInstance(workout.index, position);
		}
		else if (stepType == StepType.END_OF_WORKOUT)
		{
			content = new FinishFragment();
		}
		else
		{
			throw new IllegalStateException("Fragment not implemented for workout stage type: " + stepType);
		}
		return content;
	}

	/**
	 * Creates workout fragment that differs depending on current workout step.
	 *
	 * @param step
	 *           Current workout step.
	 */
	private Fragment createExerciseFragment(CountdownInfo step, int position)
	{
		// Exercises 1 to 6 each get their own stage fragment and exercise 7 gets
		// AlternatingFragment; for example, a step that resolves to EXERCISE_3 gives
		// Stage3Fragment.
		Fragment fragment;
		try
		{
			ExerciseStep exerciseStep = (ExerciseStep)step;
			Exercise     exercise = Exercise.fromNumber(exerciseStep.exerciseNumber);
			ExerciseFragment exec;

			switch (exercise)
			{
				case EXERCISE_1 :
					exec = new Stage1Fragment();
					break;
				case EXERCISE_2 :
					exec = new Stage2Fragment();
					break;
				case EXERCISE_3 :
					exec = new Stage3Fragment();
					break;
				case EXERCISE_4 :
					exec = new Stage4Fragment();
					break;
				case EXERCISE_5 :
					exec = new Stage5Fragment();
					break;
				case EXERCISE_6 :
					exec = new Stage6Fragment();
					break;
				case EXERCISE_7 :
					exec = new AlternatingFragment();
					break;
				default :
					throw new StepIndexException("Unknown exercise number: " + exercise);
			}
			// Capacity 2 matches the two arguments: the page position as the stage and the workout
			// index as the level.
			Bundle args = new Bundle(2);
			args.putInt(ExerciseFragment.stageKey, position);
			args.putInt(ExerciseFragment.levelKey, workout.index);
			exec.setArguments(args);
			fragment = exec;
		}
		catch (StepIndexException e)
		{
			// Rethrowing it unchecked lets getItem keep its signature.
			e.printStackTrace();
			throw new IllegalStateException(e);
		}
		return fragment;
	}

	/**
	 * Fixed when the adapter is built.
	 */
	@Override
	public final int getCount()
	{
		return stageCount;
	}

	/**
	 * Returns the label cached by the constructor; this is null if that stage's label lookup
	 * failed, and a position outside the stage count throws.
	 */
	@Override
	public final CharSequence getPageTitle(int position)
	{
		return stageTitles[position];
	}

	/**
	 * Delegates to getItem, so pages built for the countdown and for the pager use the same
	 * mapping from stage type to fragment.
	 */
	@Override
	public final Fragment createStage(int position)
	{
		return getItem(position);
	}
}
