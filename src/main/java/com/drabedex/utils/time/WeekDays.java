/*
 * Wraps a day-of-week bitmask in which bit i marks day index i.
 */
package com.drabedex.utils.time;

import java.util.Calendar;

/**
 * Contains a bitmask of days of week.
 */
public final class WeekDays
{
	public int     bitmask;

    public boolean isDaySet(int index)
    {
        return (bitmask & (1<<index)) > 0;
    }

    public static int getDayOfWeekIndex(Calendar cal) {
        // Shifts Calendar's Sunday=1..Saturday=7 so that Monday is index 0 and Sunday is 6; Monday
        // gives (2+5)%7=0.
        return (cal.get(Calendar.DAY_OF_WEEK)+5)%7;
    }

    private boolean enabled = false;

    public WeekDays(int bitmask)
    {
        this.bitmask = bitmask;
    }
}
