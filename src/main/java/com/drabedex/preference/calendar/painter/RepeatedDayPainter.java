/*
 * Colors a day cell from the calendar's repeat rules after the selection painter has found the day
 * unselected. One DayMatch is picked from all the rules. A chain of checks then chooses a solid
 * selected color for an exact start day, a maxSelectedColor background for a later repeat, or a
 * cleared background, and sets handled to match.
 */
package com.drabedex.preference.calendar.painter;

import android.widget.TextView;

import com.drabedex.preference.calendar.CalendarDay;
import com.drabedex.preference.calendar.CalendarView;
import com.drabedex.preference.calendar.NoCurrentDayException;
import com.drabedex.preference.calendar.repeat.DayMatch;
import com.drabedex.preference.calendar.repeat.RepeatRule;

import java.util.Calendar;
import java.util.List;

/**
 * Paints days to be repeated.
 * **/
public final class RepeatedDayPainter extends SelectionPainter
{
    private static final String logTag = CalendarView.CALENDAR_TAG + "_RepeatedMonthDayPainter";
    private boolean keepSelected;

    public RepeatedDayPainter (CalendarView view)
    {
        super(view);
    }

    public void paintRepeated(CalendarDay day, long monthTimeMillis)
    {
        TextView view;
        try
        {
            view = calendarView.getDayView(day);
        }
        catch (NoCurrentDayException e)
        {
            // Without a view for the day, nothing is painted and handled keeps its previous value.
            return;
        }
        view.setBackgroundResource(0);

        long timeMillis = day.timeMillis;
        DayMatch dayMatch = new DayMatch();
        DayMatch lastMatch = null;
        List<RepeatRule> repeatRules = calendarView.getRepeatedDays();
        // An empty rule list leaves the all-false DayMatch, so the day ends unset.
        if(repeatRules.size() != 0)
        {
            // Last matching rule wins, an exact match stops the search.
            for (int i = 0; i < repeatRules.size(); i++)
            {
                dayMatch = repeatRules.get(i).stateFor(timeMillis);
                if (dayMatch.matches)
                {
                    lastMatch = dayMatch;
                    if (dayMatch.exact)
                    {
                        dayMatch = lastMatch;
                        break;
                    }
                } else {
                    dayMatch = null;
                }
            }
            // When no rule matched, this resets to an all-false DayMatch, so the null left by a
            // non-matching last rule is never read below.
            if(lastMatch != null)
                dayMatch = lastMatch;
            else
                dayMatch = new DayMatch();
        }


        Calendar calDays = Calendar.getInstance();
        calDays.setTimeInMillis(day.timeMillis);

        if(dayMatch.exact)
        {
            new StringBuilder("Select day: ").append(day.dayOfMonth);
            setHighlight(view, true);
            day.handled = true;
        }
        else if(keepSelected && !dayMatch.after)
        {
            new StringBuilder("Unset day (1): ").append(day.dayOfMonth);
            setHighlight(view, false);
            day.handled = false;
        }
        else if (day.timeMillis <= (3600000 + monthTimeMillis)) // drop current day
        {
            new StringBuilder("Unset day (2): ").append(day.dayOfMonth);
            setHighlight(view, false);
            day.handled = false;
        }
        else if(dayMatch.matches)
        {
            if(dayMatch.exact)
            {
                new StringBuilder("Select the same day: ").append(day.dayOfMonth);
                setHighlight(view, true);
            }
            else
            {
                new StringBuilder("Select repeated day: ").append(day.dayOfMonth);
                // A non-exact repeat is shown with maxSelectedColor rather than selectedColor, but
                // it still counts as handled.
                setBackground(view, true, calendarView.getCalendarColors().maxSelectedColor);
            }
            day.handled = true;
        }
        else
        {
            // Not equal and not a repeated day - unset highlight.
            new StringBuilder("Unset day (3): ").append(day.dayOfMonth);
            setHighlight(view, false);
            day.handled = false;
        }
    }

}
