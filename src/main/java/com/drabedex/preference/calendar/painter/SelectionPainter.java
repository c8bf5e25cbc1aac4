/*
 * Paints a cell's background for selection state and checks a time against the calendar's selected
 * days. paintSelection sets handled from isDaySelected and colors only selected days, leaving the
 * background untouched otherwise. markSelectedDay colors one disabled day whose time matches
 * exactly. Colors come from the calendar's current CalendarColors.
 */
package com.drabedex.preference.calendar.painter;

import android.view.View;
import android.widget.TextView;

import com.drabedex.preference.calendar.CalendarDay;
import com.drabedex.preference.calendar.CalendarView;
import com.drabedex.preference.calendar.NoCurrentDayException;

import java.util.Calendar;

public class SelectionPainter
{
    protected CalendarView calendarView;

    public SelectionPainter(CalendarView calendarView)
    {
        this.calendarView = calendarView;
    }

    //----------------------------------------------------
    // COLORS
    //----------------------------------------------------
    public final void setHighlight(View view, boolean highlight)
    {
        setBackground(view, highlight, calendarView.getCalendarColors().selectedColor);
    }

    public static void setBackground(View view, boolean enable, int color)
    {
        // A null view is ignored; disabling clears the background by setting resource 0.
        if (view != null) {
            if (enable)
                view.setBackgroundColor(color);
            else
                view.setBackgroundResource(0);
        }
    }

    /**
     * Only a disabled day whose time equals dayMillis exactly is marked. Only the month is
     * compared with displayMonth, not the year.
     */
    public final void markSelectedDay(long dayMillis, int color)
    {
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(dayMillis);
        int day = cal.get(Calendar.DAY_OF_MONTH);

        boolean sameMonth = calendarView.displayMonth == cal.get(Calendar.MONTH);

        CalendarDay info = calendarView.getDayInfo(day, sameMonth);
        if(!info.enabled)
        {
            if(info.timeMillis == dayMillis)
            {
                // hasTime records whether the month matched displayMonth; selected is cleared
                // while handled is set.
                info.hasTime = sameMonth;
                info.selected = false;
                info.handled  = true;

                // A missing view is ignored, so the flags above stay set even when no background
                // is painted.
                try {
                    SelectionPainter.setBackground(calendarView.getDayView(info), true, color);
                } catch (NoCurrentDayException err) {}
            }
        }
    }

    public final boolean isDaySelected(long timeMillis)
    {
        boolean selected = false;
        long[] selectedDays = calendarView.getSelectedDays();
        for (int i = 0; i < selectedDays.length; i++)
        {
            // Times one hour (3600000 ms) either side also count: a stored 00:00 matches a cell at
            // 01:00 on the same day or at 23:00 on the day before.
            if(selectedDays[i] == timeMillis || selectedDays[i] == (timeMillis - 3600000) || selectedDays[i] == (timeMillis + 3600000) )
            {
                selected = true;
                break;
            }
        }
        return selected;
    }

    public final boolean paintSelection(CalendarDay info, TextView view)
    {
        if (isDaySelected(info.timeMillis))
        {
            info.handled = true;

            new StringBuilder("Day selected: ").append(info.dayOfMonth);
            setBackground(view, true, calendarView.getCalendarColors().selectedColor);
            return true;
        } else {
            // handled is reset on a miss, so after this call it reflects only the current
            // selection until repeat painting changes it.
            info.handled = false;
            return false;
        }
    }
}
