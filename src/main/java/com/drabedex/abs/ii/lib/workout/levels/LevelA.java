/*
 * Level A's countdown, LevelId index 0: two exercise steps, one BreakStep(10), then two more; it
 * is the only level here whose slow step is its second step.
 */
package com.drabedex.abs.ii.lib.workout.levels;

import android.content.Context;

import com.drabedex.abs.ii.lib.workout.Intensity;
import com.drabedex.abs.ii.lib.steps.BreakStep;
import com.drabedex.abs.ii.lib.steps.ExerciseStep;

public final class LevelA extends BaseLevel
{
    public LevelA(Context context)
    {
        super(context);
        add(new ExerciseStep(1, 15, Intensity.AVERAGE));
        add(new ExerciseStep(2, 25, Intensity.SLOW));

        add(new BreakStep(10));

        add(new ExerciseStep(1, 10, Intensity.AVERAGE));
        add(new ExerciseStep(2, 20, Intensity.AVERAGE));

        // Runs after the last add so all five steps count.
        calculateDurations(context);
    }

    @Override
    protected final LevelId getLevel()
    {
        return LevelId.LEVEL_A;
    }
}
