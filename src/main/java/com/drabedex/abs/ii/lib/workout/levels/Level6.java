/*
 * Level 6's countdown: six steps with a single BreakStep(10) after the first, then four exercise
 * steps at average, average, slow and fast with no further break.
 */
package com.drabedex.abs.ii.lib.workout.levels;

import android.content.Context;

import com.drabedex.abs.ii.lib.workout.Intensity;
import com.drabedex.abs.ii.lib.steps.BreakStep;
import com.drabedex.abs.ii.lib.steps.ExerciseStep;

public final class Level6 extends BaseLevel
{
    public Level6(Context context)
    {
        super(context);

        add(new ExerciseStep(4, 5, Intensity.AVERAGE));
        add(new BreakStep(10));

        add(new ExerciseStep(4, 5, Intensity.AVERAGE));
        add(new ExerciseStep(5, 10, Intensity.AVERAGE));

        add(new ExerciseStep(3, 35, Intensity.SLOW));
        add(new ExerciseStep(2, 15, Intensity.FAST));

        // Runs last so every added step is included.
        calculateDurations(context);
    }

    @Override
    protected final LevelId getLevel()
    {
        return LevelId.LEVEL_6;
    }
}
