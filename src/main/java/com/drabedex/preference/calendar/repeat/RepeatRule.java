package com.drabedex.preference.calendar.repeat;

/** Provide state of repeating day for specified time. */
public interface RepeatRule
{    
    /** Get state of repeated day for specified day in time. */
    DayMatch stateFor(long timeMillis);
}
