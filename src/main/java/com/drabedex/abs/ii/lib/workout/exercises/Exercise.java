/*
 * Numbers the seven exercises 1 to 7 and turns a stored number back into its constant.
 */
package com.drabedex.abs.ii.lib.workout.exercises;

/**
 * Jest to enumerator reprezentujący poszczególne ćwiczenia.
 */
public enum Exercise
{
    EXERCISE_1(1),
    EXERCISE_2(2),
    EXERCISE_3(3),
    EXERCISE_4(4),
    EXERCISE_5(5),
    EXERCISE_6(6),
    EXERCISE_7(7);

    private int number;

    Exercise(int number)
    {
        this.number = number;
    }

    /**
     * Any number other than 1 to 6, including 0, negatives and anything above 7, yields EXERCISE_7
     * rather than an error.
     */
    public static Exercise fromNumber(int number)
    {
        switch (number)
        {
            case 1:
                return EXERCISE_1;

            case 2:
                return EXERCISE_2;

            case 3:
                return EXERCISE_3;

            case 4:
                return EXERCISE_4;

            case 5:
                return EXERCISE_5;

            case 6:
                return EXERCISE_6;

            default:
               return EXERCISE_7;
        }
    }
}
