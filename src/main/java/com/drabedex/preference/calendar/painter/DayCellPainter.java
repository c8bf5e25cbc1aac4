/*
 * Shared base for the cell painters: it holds the calendar view, a selection painter and a repeat
 * painter, decides selectability, marks today and supplies three click listeners that read the
 * CalendarDay from the view tag. paintDay first asks the selection painter whether the day is
 * among the selected days and falls back to the repeat rules only when it is not. The listeners
 * change the CalendarDay's selected and handled flags and report them to the calendar's selection
 * tracker or to selectDay/deselectDay.
 */
package com.drabedex.preference.calendar.painter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.drabedex.preference.calendar.CalendarDay;
import com.drabedex.preference.calendar.CalendarView;

import java.util.Calendar;

/** Base class for painting one cell in calendar (which stands for one day). */
public abstract class DayCellPainter
{
    protected RepeatedDayPainter repeatPainter;
    protected SelectionPainter   painter;
    
    protected CalendarView  calendarView;
    private   Context       context;
    private   boolean       ready = false;

    private long todayMillis;
    
    public DayCellPainter(CalendarView view)
    {
        calendarView = view;
        context = calendarView.getContext();        
        ready = false;
        
        // Today's midnight is taken once, at construction, so markToday compares against the day
        // this painter was created.
        this.todayMillis = com.drabedex.utils.time.TimeUtils.clearTime(Calendar.getInstance()).getTimeInMillis();

        painter         = new SelectionPainter(calendarView);
        repeatPainter   = new RepeatedDayPainter(calendarView);
    }
    
    protected final boolean isSelectable (long timeMillis)
    {
        boolean isSelectable = false;
        // The result is true when no checker is set; otherwise it is the checker's isMet result,
        // which takes no argument, so timeMillis does not enter into it.
        if(calendarView.selectableDayChecker == null)
        {
            isSelectable = true;
        }
        else
        {
            isSelectable = calendarView.selectableDayChecker.isMet();
        }
        
        return isSelectable;
    }

    protected final void markToday(long timeMillis, TextView view)
    {
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(timeMillis);
        // Both sides are truncated with clearTime, so any time on today's date matches.
        if(todayMillis == com.drabedex.utils.time.TimeUtils.clearTime(cal).getTimeInMillis())
        {
            view.setTextColor(calendarView.getCalendarColors().todayColor);
        }
    }

    //------------------------------------------------
    // CLICKS
    //------------------------------------------------    
    protected View.OnClickListener selectListener = new View.OnClickListener()
    {
        @Override
        public void onClick(View view)
        {
            CalendarDay info = (CalendarDay) view.getTag();
            if (info != null)
            {
                // A day already handled is reported as deselected and an unhandled one as
                // selected; handled itself is not changed here.
                info.selected = !info.handled;                
                calendarView.selectionTracker.select(info);
            }            
        }       
    };
    
    protected View.OnClickListener deselectListener = new View.OnClickListener()
    {
        @Override
        public void onClick(View view)
        {
            CalendarDay info = (CalendarDay) view.getTag();
            // Only a handled day reacts, and it is always reported as deselected.
            if(info != null && info.handled)
            {
                info.selected = false;                
                calendarView.selectionTracker.select(info);
            }            
        }        
    };
    
    protected View.OnClickListener toggleListener = new View.OnClickListener()
    {
        @Override
        public void onClick(View view)
        {
            CalendarDay info = (CalendarDay) view.getTag();
            
            if(info != null)
            {
                // selected takes the value handled is about to flip to, so both flags end equal,
                // and the highlight and calendar selection follow that flipped value.
                info.selected = !info.handled;

                info.handled = !info.handled;
                painter.setHighlight(view, info.handled);

                if (info.handled)
                {
                    calendarView.selectDay(info.timeMillis);
                } else
                {
                    calendarView.deselectDay(info.timeMillis);
                }

            }
        }
    };

    //------------------------------------------------
    // PAINT
    //------------------------------------------------
    protected final void paintDay(CalendarDay info, TextView view, long monthTimeMillis)
    {
        if(!painter.paintSelection(info, view))
        {
            // Day isn't selected - check if it should be.
            repeatPainter.paintRepeated(info, monthTimeMillis);
        }
    }
}
