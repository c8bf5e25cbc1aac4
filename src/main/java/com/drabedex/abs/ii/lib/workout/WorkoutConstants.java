package com.drabedex.abs.ii.lib.workout;

/**
 * Holds the number of exercises. The field is not final, so any class can reassign it, and every
 * later read sees the new value.
 */
public final class WorkoutConstants
{
    public static int exerciseCount = 7;
}
