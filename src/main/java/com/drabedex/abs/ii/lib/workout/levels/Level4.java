/*
 * Level 4's countdown: eight steps in three groups split by two BreakStep(10) entries, ending with
 * a slow step and then a fast step.
 */
package com.drabedex.abs.ii.lib.workout.levels;

import android.content.Context;

import com.drabedex.abs.ii.lib.workout.Intensity;
import com.drabedex.abs.ii.lib.steps.BreakStep;
import com.drabedex.abs.ii.lib.steps.ExerciseStep;

public final class Level4 extends BaseLevel
{
    public Level4(Context context)
    {
        super(context);

        add(new ExerciseStep(5, 20, Intensity.AVERAGE));
        add(new BreakStep(10));

        add(new ExerciseStep(5, 15, Intensity.AVERAGE));
        add(new ExerciseStep(1, 20, Intensity.AVERAGE));
        add(new BreakStep(10));

        add(new ExerciseStep(1, 15, Intensity.AVERAGE));
        add(new ExerciseStep(3, 30, Intensity.SLOW));
        add(new ExerciseStep(2, 10, Intensity.FAST));

        // Runs after the last add so all eight steps are counted; buildLevel repeats it after
        // inserting preparation and finish steps.
        calculateDurations(context);
    }

    @Override
    protected final LevelId getLevel()
    {
        return LevelId.LEVEL_4;
    }
}
