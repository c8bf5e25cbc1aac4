/*
 * Level 8's countdown: eleven steps in three groups split by two BreakStep(10) entries; unlike
 * Levels 1 to 7, it ends with an average exercise step whose first argument is 6, after the fast
 * step.
 */
package com.drabedex.abs.ii.lib.workout.levels;

import android.content.Context;

import com.drabedex.abs.ii.lib.workout.Intensity;
import com.drabedex.abs.ii.lib.steps.BreakStep;
import com.drabedex.abs.ii.lib.steps.ExerciseStep;

public final class Level8 extends BaseLevel
{
    public Level8(Context context)
    {
        super(context);

        add(new ExerciseStep(4, 10, Intensity.AVERAGE));
        add(new ExerciseStep(5, 5, Intensity.AVERAGE));
        add(new BreakStep(10));

        add(new ExerciseStep(4, 10, Intensity.AVERAGE));
        add(new ExerciseStep(5, 5, Intensity.AVERAGE));
        add(new ExerciseStep(1, 30, Intensity.AVERAGE));
        add(new BreakStep(10));

        add(new ExerciseStep(1, 25, Intensity.AVERAGE));
        add(new ExerciseStep(3, 35, Intensity.SLOW));
        add(new ExerciseStep(2, 15, Intensity.FAST));
        add(new ExerciseStep(6, 15, Intensity.AVERAGE));

        // Runs once all eleven steps are added; buildLevel repeats it after its own insertions.
        calculateDurations(context);
    }

    @Override
    protected final LevelId getLevel()
    {
        return LevelId.LEVEL_8;
    }
}
