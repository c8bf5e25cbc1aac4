package com.drabedex.preference.calendar.repeat;

import java.util.Calendar;

/**
 * Date state provider for repeating selected dates with specified dates interval.
 */
public final class IntervalRepeat implements RepeatRule
{
	private long intervalMillis;
	private long startMillis;

	/** Day of month of the start date. */
	private int dayOfMonth;

	/** Interval in days; 0 means the day is not repeated. */
    private int intervalDays;

	/**
	 * Constructor.
	 * @param startDateMillis Time from which calendar day should be repeated;
	 * @param intervalDays Interval between days, subsequent days after startDateMillis which
	 * 					   repeat should be observed for;
	 */
	public IntervalRepeat(long startDateMillis, int intervalDays)
	{
		Calendar calS = Calendar.getInstance();
		calS.setTimeInMillis(startDateMillis);
		com.drabedex.utils.time.TimeUtils.clearTime(calS);

		// 86400000 is one day in milliseconds, so 7 days gives 604800000. With intervalDays 0 this
		// is 0, and stateFor must return before using it as a modulo divisor.
		this.intervalMillis = 86400000L * intervalDays;
        this.intervalDays = intervalDays;
		// stateFor compares against this normalized start with exact equality, so callers must
		// pass day times normalized the same way.
		this.startMillis = calS.getTimeInMillis();
		this.dayOfMonth = calS.get(Calendar.DAY_OF_MONTH);
	}

    @Override
    public DayMatch stateFor(long timeMillis)
    {
        DayMatch dayMatch = new DayMatch();

        Calendar calS = Calendar.getInstance();
        calS.setTimeInMillis(startMillis);

        Calendar calDay = Calendar.getInstance();
        calDay.setTimeInMillis(timeMillis);

        // The ±3600000 terms accept a day start shifted by one hour, for example across a
        // daylight-saving change.
        dayMatch.exact = startMillis == timeMillis || (startMillis + 3600000) == timeMillis || (startMillis - 3600000) == timeMillis;
        // Returning here also keeps the modulo below from dividing by zero when intervalDays is 0.
        if(intervalDays == 0 || dayMatch.exact)
        {
            dayMatch.matches = dayMatch.exact;
            dayMatch.after   = timeMillis > startMillis;
            return dayMatch;
        }

        // Only days strictly after the start can repeat. Each difference is also tried one hour
        // off, so 7 days minus 3600000 still matches a 7-day interval.
        dayMatch.matches = timeMillis > startMillis && ((timeMillis - startMillis) % intervalMillis == 0 || (timeMillis - startMillis - 3600000) % intervalMillis == 0 || (timeMillis - startMillis + 3600000) % intervalMillis == 0 );
        dayMatch.after   = timeMillis > startMillis;
        return dayMatch;
    }
}
