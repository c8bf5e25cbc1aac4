/*
 * Level 7's countdown: two exercise steps, one BreakStep(15), then five exercise steps; the
 * closing two repeat Level6's (3, 35, SLOW) and (2, 15, FAST).
 */
package com.drabedex.abs.ii.lib.workout.levels;

import android.content.Context;

import com.drabedex.abs.ii.lib.workout.Intensity;
import com.drabedex.abs.ii.lib.steps.BreakStep;
import com.drabedex.abs.ii.lib.steps.ExerciseStep;

public final class Level7 extends BaseLevel
{
    public Level7(Context context)
    {
        super(context);

        add(new ExerciseStep(4, 10, Intensity.AVERAGE));
        add(new ExerciseStep(5, 5, Intensity.AVERAGE));
        add(new BreakStep(15));

        add(new ExerciseStep(4, 5, Intensity.AVERAGE));
        add(new ExerciseStep(5, 5, Intensity.AVERAGE));
        add(new ExerciseStep(1, 25, Intensity.AVERAGE));

        add(new ExerciseStep(3, 35, Intensity.SLOW));
        add(new ExerciseStep(2, 15, Intensity.FAST));

        // Called after the eighth and last add; buildLevel calls it again once it has inserted
        // preparation and finish steps.
        calculateDurations(context);
    }

    @Override
    protected final LevelId getLevel()
    {
        return LevelId.LEVEL_7;
    }
}
