/*
 * Times the step before an exercise as seconds*1000 ms. When the next exercise is announced, the
 * step is stretched to cover the cached "au" value, baseDelay and the value for this exercise's
 * key. Its priority is EXERCISE_PREPARATION (2).
 */
package com.drabedex.abs.ii.lib.steps;

import android.content.Context;

import com.drabedex.abs.ii.lib.ResourceIds.StringIds;
import com.drabedex.abs.ii.lib.application.Keys.PreferenceKeys;
import com.drabedex.abs.ii.lib.settings2.PrefsDefaults;
import com.drabedex.abs.ii.lib.text.LocalizedStrings;
import com.drabedex.abs.lib.tts.SpeechCache;

public final class ExercisePreparationStep extends Step {
	private int seconds;
	public int exerciseNumber;
	/**
	 * Static and public, so changing it alters the time of every instance.
	 */
	public static int baseDelay = 100;

    public ExercisePreparationStep(int seconds, int exerciseNumber)
    {
        this.seconds = seconds;
        this.exerciseNumber = exerciseNumber;
    }
	
	@Override
	public final long getTimeLeft(Context context) {
		// Only with isNextExerciseAnnounced can the step last longer than seconds. It then takes the
		// larger of the two.
		if(PrefsDefaults.isNextExerciseAnnounced(context))
		{
			long val = (long) (SpeechCache.getInstance(context).getValue("au") + baseDelay)
							     + SpeechCache.getInstance(context).getValue(PreferenceKeys.getKeyForIndex(exerciseNumber));
			// When the cached values add up to 0 or less, val is not above baseDelay and stays
			// unrounded; e.g. 900 + 100 + 600 = 1600 rounds to 1750, which beats seconds = 1.
			if(val > baseDelay)
				val = roundUpTo250(val);
			
			if(val > seconds * 1000L)
				return val;
		}
		return seconds * 1000L;
	}
	
	@Override
	public final int getPriority() {
		return StepType.EXERCISE_PREPARATION.value;
	}

	@Override
	public final String getLabel(Context context) {
		// Uses the same string id as WorkoutPreparationStep, so both steps show one label.
		return LocalizedStrings.getString(StringIds.grjpskejide, context);
	}
}
