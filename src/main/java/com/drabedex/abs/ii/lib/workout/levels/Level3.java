/*
 * Level 3's countdown: an average exercise step, one BreakStep(15), then four exercise steps whose
 * intensities run average, slow, average, fast.
 */
package com.drabedex.abs.ii.lib.workout.levels;

import android.content.Context;

import com.drabedex.abs.ii.lib.workout.Intensity;
import com.drabedex.abs.ii.lib.steps.BreakStep;
import com.drabedex.abs.ii.lib.steps.ExerciseStep;

public final class Level3 extends BaseLevel
{
    public Level3(Context context)
    {
        super(context);

        add(new ExerciseStep(5, 15, Intensity.AVERAGE));
        add(new BreakStep(15));

        add(new ExerciseStep(5, 10, Intensity.AVERAGE));
        add(new ExerciseStep(1, 15, Intensity.SLOW));
        add(new ExerciseStep(3, 20, Intensity.AVERAGE));
        add(new ExerciseStep(2, 10, Intensity.FAST));

        // Computes durations once all six steps are in place; adding steps later needs another
        // call, as buildLevel makes.
        calculateDurations(context);
    }

    @Override
    protected final LevelId getLevel()
    {
        return LevelId.LEVEL_3;
    }
}
