package com.drabedex.abs.ii.lib.workout;

/**
 * Holds a shared default number. The field is not final, so any class can reassign it, and every
 * later read sees the new value.
 */
public final class WorkoutConstants
{
    public static int defaultValue = 7;
}
