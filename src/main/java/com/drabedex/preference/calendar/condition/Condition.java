package com.drabedex.preference.calendar.condition;

/** Calendar day condition. */
public abstract class Condition
{
	/** Check if day meets the condition. */
	public abstract boolean isMet();
}
