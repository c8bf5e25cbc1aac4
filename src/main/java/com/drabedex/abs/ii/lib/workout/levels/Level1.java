/*
 * Level 1's countdown: an average exercise step, a BreakStep(15), then three exercise steps with
 * first arguments 1, 3 and 2 at average, slow and fast intensity.
 */
package com.drabedex.abs.ii.lib.workout.levels;

import android.content.Context;

import com.drabedex.abs.ii.lib.workout.Intensity;
import com.drabedex.abs.ii.lib.steps.BreakStep;
import com.drabedex.abs.ii.lib.steps.ExerciseStep;

public final class Level1 extends BaseLevel
{
    public Level1(Context context)
    {
        super(context);

        add(new ExerciseStep(1, 25, Intensity.AVERAGE));
        add(new BreakStep(15));

        add(new ExerciseStep(1, 20, Intensity.AVERAGE));
        add(new ExerciseStep(3, 25, Intensity.SLOW));
        add(new ExerciseStep(2, 10, Intensity.FAST));

        // Runs after every add so the durations cover all five steps.
        calculateDurations(context);
    }

    @Override
    protected final LevelId getLevel()
    {
        return LevelId.LEVEL_1;
    }
}
