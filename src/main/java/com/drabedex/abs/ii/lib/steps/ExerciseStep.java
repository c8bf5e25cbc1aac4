package com.drabedex.abs.ii.lib.steps;

import android.content.Context;

import com.drabedex.abs.ii.lib.ResourceIds.StringIds;
import com.drabedex.abs.ii.lib.workout.Intensity;
import com.drabedex.abs.ii.lib.settings2.PrefsDefaults;
import com.drabedex.abs.ii.lib.text.LocalizedStrings;
import com.drabedex.abs.lib.tts.SpeechCache;

public final class ExerciseStep extends Step {

	public Intensity durationProvider;
	public int repetitions;
	public int exerciseNumber;

	public ExerciseStep(int exerciseNumber, int repetitions, Intensity durationProvider) {
        this.exerciseNumber = exerciseNumber;
		this.repetitions = repetitions;
		this.durationProvider = durationProvider;
	}
	
	@Override
	public final long getTimeLeft(Context context) {
		// Base time is repetitions times the intensity duration.
		long timeLeft =  repetitions * durationProvider.getDuration(context);
		// The "az" value is added with isExerciseStartAnnounced and "ax" with isExerciseEndAnnounced. Rounding
		// happens once at the end, e.g. 3000+400 gives 3500.
		if(PrefsDefaults.isExerciseStartAnnounced(context))
			timeLeft += SpeechCache.getInstance(context).getValue("az");
		if (PrefsDefaults.isExerciseEndAnnounced(context))
			timeLeft += SpeechCache.getInstance(context).getValue("ax");
		return roundUpTo250(timeLeft);
	}

	@Override
	public final int getPriority() {
		return StepType.EXERCISE.value;
	}
	
	@Override
	public final String getLabel(Context context) {
		// exerciseNumber only appears in the label and has no effect on getTimeLeft.
		return LocalizedStrings.getString(StringIds.Exjrubwu, context) + " " + Integer.toString(exerciseNumber);
	}

}
