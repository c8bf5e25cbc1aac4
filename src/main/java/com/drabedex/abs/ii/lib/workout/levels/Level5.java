/*
 * Level 5's countdown keeps Level4's layout of eight steps, two BreakStep(10) entries and the same
 * intensities, with the second argument raised in most exercise steps, e.g. 20 to 25 in the first.
 */
package com.drabedex.abs.ii.lib.workout.levels;

import android.content.Context;

import com.drabedex.abs.ii.lib.workout.Intensity;
import com.drabedex.abs.ii.lib.steps.BreakStep;
import com.drabedex.abs.ii.lib.steps.ExerciseStep;

public final class Level5 extends BaseLevel
{
    public Level5(Context context)
    {
        super(context);

        add(new ExerciseStep(5, 25, Intensity.AVERAGE));
        add(new BreakStep(10));

        add(new ExerciseStep(5, 20, Intensity.AVERAGE));
        add(new ExerciseStep(1, 20, Intensity.AVERAGE));
        add(new BreakStep(10));

        add(new ExerciseStep(1, 15, Intensity.AVERAGE));
        add(new ExerciseStep(3, 35, Intensity.SLOW));
        add(new ExerciseStep(2, 15, Intensity.FAST));

        // Needs all steps added first; buildLevel calls it again after adding more.
        calculateDurations(context);
    }

    @Override
    protected final LevelId getLevel()
    {
        return LevelId.LEVEL_5;
    }
}
