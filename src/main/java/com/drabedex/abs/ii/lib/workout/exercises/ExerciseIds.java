/*
 * Turns an exercise number into its resource id from ResourceIds.ExerciseResources, using the same
 * 1-to-7 numbering as Exercise.
 */
package com.drabedex.abs.ii.lib.workout.exercises;

import com.drabedex.abs.ii.lib.ResourceIds;

public final class ExerciseIds
{
    public static int resourceIdFor(int id)
    {
        switch (id)
        {
            case 1:
                return ResourceIds.ExerciseResources.exercise1;

            case 2:
                return ResourceIds.ExerciseResources.exercise2;

            case 3:
                return ResourceIds.ExerciseResources.exercise3;

            case 4:
                return ResourceIds.ExerciseResources.exercise4;

            case 5:
                return ResourceIds.ExerciseResources.exercise5;

            case 6:
                return ResourceIds.ExerciseResources.exercise6;

            // Every id outside 1 to 6 falls through to exercise7, so a bad number gives the
            // seventh exercise's resource instead of failing.
            default:
                return ResourceIds.ExerciseResources.exercise7;

        }
    }

}
