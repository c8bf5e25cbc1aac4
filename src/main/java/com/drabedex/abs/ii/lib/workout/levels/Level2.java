/*
 * Level 2's countdown: six steps with two BreakStep(15) entries, the first after the opening
 * exercise step and the second just before the closing fast one.
 */
package com.drabedex.abs.ii.lib.workout.levels;

import android.content.Context;

import com.drabedex.abs.ii.lib.workout.Intensity;
import com.drabedex.abs.ii.lib.steps.BreakStep;
import com.drabedex.abs.ii.lib.steps.ExerciseStep;

public final class Level2 extends BaseLevel
{
    public Level2(Context context)
    {
        super(context);

        add(new ExerciseStep(5, 10, Intensity.AVERAGE));
        add(new BreakStep(15));

        add(new ExerciseStep(5, 8, Intensity.AVERAGE));
        add(new ExerciseStep(3, 25, Intensity.SLOW));
        add(new BreakStep(15));

        add(new ExerciseStep(3, 20, Intensity.FAST));

        // Must follow the last add; LevelFactory.buildLevel calls it again after inserting more
        // steps.
        calculateDurations(context);
    }

    @Override
    protected final LevelId getLevel()
    {
        return LevelId.LEVEL_2;
    }
}
