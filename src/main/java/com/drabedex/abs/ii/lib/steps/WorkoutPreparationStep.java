/*
 * Times the workout preparation step as exactly seconds*1000 ms, with no cached speech values
 * added, and reports WORKOUT_PREPARATION (3) as its priority. Its label shares the string id of
 * ExercisePreparationStep.
 */
package com.drabedex.abs.ii.lib.steps;

import android.content.Context;

import com.drabedex.abs.ii.lib.ResourceIds.StringIds;
import com.drabedex.abs.ii.lib.text.LocalizedStrings;

public final class WorkoutPreparationStep extends Step {
	public int seconds;

    public WorkoutPreparationStep(int seconds)
    {
        this.seconds = seconds;
    }
	
	@Override
	public final long getTimeLeft(Context context) {
		return seconds * 1000L;
	}

	@Override
	public final int getPriority() {
		return StepType.WORKOUT_PREPARATION.value;
	}

	@Override
	public final String getLabel(Context context) {
		return LocalizedStrings.getString(StringIds.grjpskejide, context);
	}

}
