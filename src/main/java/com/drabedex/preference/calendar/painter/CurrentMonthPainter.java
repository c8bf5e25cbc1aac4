/*
 * Sets up one cell for a day of the displayed month. It chooses the text, a 20sp size, the color
 * and the click listener from the day's time and the selectable checker, and records the cell in
 * the calendar's day array. It then applies today's color, runs selection or repeat painting, and
 * finally stores the CalendarDay as the view tag that the listeners read.
 */
package com.drabedex.preference.calendar.painter;

import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import com.drabedex.preference.calendar.CalendarDay;
import com.drabedex.preference.calendar.CalendarView;

/** Fills one cell with days count for current month. */
public final class CurrentMonthPainter extends DayCellPainter
{
    public CurrentMonthPainter(CalendarView view)
    {
        super(view);
    }

    public void fillCurrentMonthDay(TextView dayTxt, long buttonTimeMillis, long monthTimeMillis, int day)
    {
        new StringBuilder("Fill current month day: ").append(com.drabedex.utils.time.TimeFormatter.format(buttonTimeMillis, calendarView.getContext()));


        CalendarDay info = new CalendarDay(day, buttonTimeMillis);

        dayTxt.setText(Integer.toString(day));
        dayTxt.setBackgroundResource(0);
        // The renderer hides cells outside a month; a cell hidden for an earlier month shows again.
        dayTxt.setVisibility(View.VISIBLE);

        dayTxt.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
        // Days before the month start, or days that isSelectable rejects, get the grey color and a
        // listener that can only clear a selection; other days get the select listener, or the
        // toggle listener when a checker is set.
        if (buttonTimeMillis < monthTimeMillis || !isSelectable(buttonTimeMillis))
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
        // day is 1-based, so day 1 fills slot 0.
        calendarView.getCalendarDays()[day - 1] = dayTxt;

        // Runs after the color choice so that today's color overrides it.
        markToday(buttonTimeMillis, dayTxt);
        paintDay(info, dayTxt, monthTimeMillis);

        dayTxt.setTag(info);
    }
}
