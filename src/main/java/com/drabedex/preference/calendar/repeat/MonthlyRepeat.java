/*
 * Decides whether a time falls on a monthly repeat of a start date. The constructor truncates the
 * start to its day and keeps its day of month. stateFor first checks that the time's month is
 * reached by stepping from the start month by monthInterval. It then requires the same day of
 * month, or the last day when the month is shorter, and sets exact and after against the truncated
 * start.
 */
package com.drabedex.preference.calendar.repeat;

import java.util.Calendar;

/**
 * Date state provider for repeating selected dates on specified month interval (each day of each interval-th month).
 */
public final class MonthlyRepeat implements RepeatRule
{
	private int monthInterval;
	private long startMillis;

	/** Day of month of the start date. */
	private int dayOfMonth;

	/**
	 * Constructor.
	 *
	 * @param startDateMillis Time from which calendar day should be repeated;
	 * @param monthInterval   Interval between months;
	 */
	public MonthlyRepeat(long startDateMillis, int monthInterval)
	{
		Calendar calS = Calendar.getInstance();
		calS.setTimeInMillis(startDateMillis);
		com.drabedex.utils.time.TimeUtils.clearTime(calS);

		this.monthInterval = monthInterval;
		this.startMillis = calS.getTimeInMillis();
		this.dayOfMonth = calS.get(Calendar.DAY_OF_MONTH);
	}

	@Override
	public DayMatch stateFor(long timeMillis)
	{
		Calendar calDay = Calendar.getInstance();
		calDay.setTimeInMillis(timeMillis);

		DayMatch dayMatch = new DayMatch();

        boolean isLoopReached;

        if(monthInterval == 1){
            isLoopReached = true;
        }else {
            Calendar calLoop = Calendar.getInstance();
            calLoop.setTimeInMillis(timeMillis);
            int baseYear = calLoop.get(Calendar.YEAR);
            int baseMonth = calLoop.get(Calendar.MONTH);
            calLoop.setTimeInMillis(startMillis);
            int calYear = calLoop.get(Calendar.YEAR);
            int calMonth = calLoop.get(Calendar.MONTH);

            // Stepping stops on a year and month equal to the target's, or once the stepped time
            // is no longer before timeMillis. Example: start 15 Jan, interval 3: a target in Jul
            // steps to Apr, then Jul, and is reached; a target in Jun stops at Jul with no match.
            if(calMonth == baseMonth && calYear == baseYear) {
                isLoopReached = true;
            }else {
                isLoopReached = false;
                do {
                    calLoop.add(Calendar.MONTH, monthInterval);
                    calYear = calLoop.get(Calendar.YEAR);
                    calMonth = calLoop.get(Calendar.MONTH);
                    if(calMonth == baseMonth && calYear == baseYear) {
                        isLoopReached = true;
                        break;
                    }
                } while (calLoop.getTimeInMillis() < timeMillis);
            }
        }

        if(isLoopReached){
            // A start day past this month's length matches the month's last day; for example, a
            // start on the 31st matches the 30th of a 30-day month.
            if(timeMillis >= startMillis && dayOfMonth > calDay.getActualMaximum(Calendar.DAY_OF_MONTH) && calDay.get(Calendar.DAY_OF_MONTH) == calDay.getActualMaximum(Calendar.DAY_OF_MONTH))
                dayMatch.matches = true;
            else
                dayMatch.matches = timeMillis >= startMillis && calDay.get(Calendar.DAY_OF_MONTH) == dayOfMonth; // one in month
        }else {
            dayMatch.matches = false;
        }

        // Exact allows a one-hour offset either way from the truncated start.
        dayMatch.exact = (startMillis == timeMillis || (startMillis + 3600000) == timeMillis || (startMillis - 3600000) == timeMillis);
        dayMatch.after = timeMillis > startMillis;

		return dayMatch;
	}
}
