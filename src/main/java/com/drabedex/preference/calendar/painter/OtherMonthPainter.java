/*
 * Sets up a cell showing a day of a neighbouring month with 16sp text. Color and listener depend
 * on the time and the checker, and the cell goes into the calendar's previous-days array.
 * Selection or repeat painting then runs, and the CalendarDay becomes the view tag before the day
 * number is written.
 */
package com.drabedex.preference.calendar.painter;

import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import com.drabedex.preference.calendar.CalendarDay;
import com.drabedex.preference.calendar.CalendarView;

/**
 * Fills one cell with days count for month before and after current month.
 */
public final class OtherMonthPainter extends DayCellPainter
{
    public OtherMonthPainter(CalendarView view)
    {
        super(view);
    }

    public void fillOtherMonthDay(TextView dayTxt, long timeMillis, long monthTimeMillis, int day)
    {
        new StringBuilder("Fill other month day: ").append(com.drabedex.utils.time.TimeFormatter.format(timeMillis, calendarView.getContext()));


        dayTxt.setBackgroundResource(0);
        // The renderer hides cells outside a month; a cell hidden for an earlier month shows again.
        dayTxt.setVisibility(View.VISIBLE);
        dayTxt.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        // This test uses <=, so a day at exactly monthTimeMillis is also greyed and given the
        // deselect-only listener, unlike the < test used for current-month days.
        if (timeMillis <= monthTimeMillis || !isSelectable(timeMillis))
        {
            dayTxt.setTextColor(calendarView.getCalendarColors().otherMonthColor);
            dayTxt.setOnClickListener(deselectListener);
        } else {
            dayTxt.setTextColor(calendarView.getCalendarColors().weekdayColor);
            if (calendarView.selectableDayChecker == null)
                dayTxt.setOnClickListener(selectListener);
            else
                dayTxt.setOnClickListener(toggleListener);
        }

        CalendarDay info = new CalendarDay(day, timeMillis);
        // The flag is false here, the same value markSelectedDay gives a day outside displayMonth.
        info.hasTime = false;

        calendarView.getPreviousCalendarDays()[day - 1] = dayTxt;
        paintDay(info, dayTxt, monthTimeMillis);

        dayTxt.setTag(info);
        dayTxt.setText(Integer.toString(day));
    }
}
