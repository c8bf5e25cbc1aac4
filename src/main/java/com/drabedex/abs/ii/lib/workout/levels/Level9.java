/*
 * Level 9's countdown: twelve steps split by two BreakStep(10) entries, with five exercise steps
 * after the second break, the last having first argument 6.
 */
package com.drabedex.abs.ii.lib.workout.levels;

import android.content.Context;

import com.drabedex.abs.ii.lib.workout.Intensity;
import com.drabedex.abs.ii.lib.steps.BreakStep;
import com.drabedex.abs.ii.lib.steps.ExerciseStep;

public final class Level9 extends BaseLevel
{
    public Level9(Context context)
    {
        super(context);

        add(new ExerciseStep(4, 12, Intensity.AVERAGE));
        add(new ExerciseStep(5, 5, Intensity.AVERAGE));
        add(new BreakStep(10));

        add(new ExerciseStep(4, 10, Intensity.AVERAGE));
        add(new ExerciseStep(5, 5, Intensity.AVERAGE));
        add(new ExerciseStep(1, 30, Intensity.AVERAGE));
        add(new BreakStep(10));

        add(new ExerciseStep(1, 20, Intensity.AVERAGE));
        // The slow step here has first argument 7, where Levels 4 to 8 use 3 for their slow step.
        add(new ExerciseStep(7, 30, Intensity.SLOW));
        add(new ExerciseStep(3, 15, Intensity.AVERAGE));

        add(new ExerciseStep(2, 15, Intensity.FAST));
        add(new ExerciseStep(6, 20, Intensity.AVERAGE));

        // Runs after all twelve adds; buildLevel calls it again after inserting more steps.
        calculateDurations(context);
    }

    @Override
    protected final LevelId getLevel()
    {
        return LevelId.LEVEL_9;
    }
}
