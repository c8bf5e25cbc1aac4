package com.drabedex.preference.calendar.repeat;

/** Information about state of repeated day at the moment. */
public final class DayMatch
{
    /** Is this day selected as repeatable. */
    public boolean matches;
    
    /** Does given timeMillis exactly match start date. */
    public boolean exact;
    
    /** is given timeMillis after start date. */
    public boolean after;
}
