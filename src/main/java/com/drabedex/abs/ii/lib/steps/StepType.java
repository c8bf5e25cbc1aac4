/*
 * Step kinds with the numeric values the step classes return from getPriority.
 */
package com.drabedex.abs.ii.lib.steps;

public enum StepType {
	NONE(-1),
	EXERCISE(0),
	BREAK(1),
	EXERCISE_PREPARATION(2),
	WORKOUT_PREPARATION(3),
	END_OF_WORKOUT(4);
	
	public int value;
	StepType(int value) {
		this.value = value;
	}
	/**
	 * Reverses value for 0 to 4; any other number, -1 included, gives NONE.
	 */
	public static StepType fromValue(int value) {
		switch (value) {
		case 0: return EXERCISE;
		case 1: return BREAK;
		case 2: return EXERCISE_PREPARATION;
		case 3: return WORKOUT_PREPARATION;
		case 4: return END_OF_WORKOUT;
		default:
			return NONE;
		}
	}
}
