/*
 * Lays one month out across the fixed rows of the CalendarView's calendarLayout. setMonth relabels
 * the weekday header, then fillDays moves a millisecond cursor one day at a time through the rows.
 * It hands each cell to CurrentMonthPainter or OtherMonthPainter, together with the minimum
 * selectable time from the view's selection tracker. The renderer keeps no per-day state of its
 * own: fillDays replaces the view's day arrays before painting. Which rows are shown depends on
 * showOtherMonthDays, on firstDayOfMonth, and on whether the real current date falls in the first
 * or last week of its month.
 */
package com.drabedex.preference.calendar;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.drabedex.preference.calendar.painter.CurrentMonthPainter;
import com.drabedex.preference.calendar.painter.OtherMonthPainter;
import com.drabedex.utils.time.TimeUtils;

import java.text.DateFormatSymbols;
import java.util.Calendar;

/**
 * Fills the rows of the view's calendarLayout: child 0 is the weekday header, 1 an optional leading
 * week, 2 the month's first week, 3–7 the remaining weeks and 8 an optional trailing week.
 */
public final class CalendarGridRenderer {
    CalendarView calendarView;
    private Context context;
    private LinearLayout rowsContainer;
    private CurrentMonthPainter currentMonthPainter;
    private OtherMonthPainter otherMonthPainter;
    /**
     * Private and only ever set to false here, so the header columns always run Monday to Sunday.
     */
    private boolean firstDayIsSunday = false;
    /**
     * Day of the month the grid starts counting from. Any value other than 1 disables both the
     * early hiding of week rows and the trailing row.
     */
    int firstDayOfMonth = 1;
    boolean showOtherMonthDays = false;

    /**
     * The painters are fetched once here, so the renderer keeps using these instances for every
     * later fill.
     */
    public CalendarGridRenderer(CalendarView calendarView) {
        this.firstDayIsSunday = false;
        this.calendarView = calendarView;
        this.context = this.calendarView.getContext();
        this.rowsContainer = this.calendarView.calendarLayout;
        this.currentMonthPainter = calendarView.getCurrentMonthDayPainter();
        this.otherMonthPainter = calendarView.getOtherMonthDayPainter();
    }

    public final void setMonth(Calendar calendar) {
        this.updateHeaders();
        this.fillDays(calendar);
    }

    public final void updateHeaders() {
        DateFormatSymbols symbols = new DateFormatSymbols();
        String[] shortWeekdays = symbols.getShortWeekdays();
        // The short-weekday array is indexed by the Calendar constants SUNDAY=1 through
        // SATURDAY=7, with index 0 unused, so Monday-first order takes indices 2 to 7 and then 1.
        String[] weekdays = !this.firstDayIsSunday?new String[]{shortWeekdays[2], shortWeekdays[3], shortWeekdays[4], shortWeekdays[5], shortWeekdays[6], shortWeekdays[7], shortWeekdays[1]}:new String[]{shortWeekdays[1], shortWeekdays[2], shortWeekdays[3], shortWeekdays[4], shortWeekdays[5], shortWeekdays[6], shortWeekdays[7]};
        TableRow headerRow = (TableRow)this.rowsContainer.getChildAt(0);

        // Assumes the header row holds exactly seven TextView children.
        for(int column = 0; column < 7; ++column) {
            ((TextView)headerRow.getChildAt(column)).setText(weekdays[column]);
            ((TextView)headerRow.getChildAt(column)).setTextColor(this.calendarView.getCalendarColors().normalTextColor);
        }

    }

    public final void fillDays(Calendar calendar) {
        // Cloned so the caller's Calendar is not moved; monthStart then serves as the running
        // cursor for the rest of the method.
        Calendar monthStart = (Calendar)calendar.clone();
        monthStart.set(Calendar.DAY_OF_MONTH, this.firstDayOfMonth);
        TimeUtils.clearTime(monthStart);
        // Both arrays are sized by the Calendar's largest possible DAY_OF_MONTH, so any month's
        // days fit.
        this.calendarView.setCalendarDays(new TextView[this.calendarView.getCurrentCalendar().getMaximum(Calendar.DAY_OF_MONTH)]);
        this.calendarView.setPreviousCalendarDays(new TextView[this.calendarView.getCurrentCalendar().getMaximum(Calendar.DAY_OF_MONTH)]);
        // The extra leading week appears only when today falls in week 1
        // of the displayed month, the month start is after the minimum selectable time, and
        // other-month days are off.
        if(Calendar.getInstance().get(Calendar.WEEK_OF_MONTH) == 1 && this.calendarView.todayMonth == this.calendarView.displayMonth && this.calendarView.todayYear == this.calendarView.displayYear && monthStart.getTimeInMillis() > this.calendarView.selectionTracker.getMinSelectableMillis() && !this.showOtherMonthDays) {
            TableRow row = (TableRow)this.rowsContainer.getChildAt(1);
            row.setVisibility(View.VISIBLE);
            int offset = TimeUtils.getFirstDayOffset(this.firstDayIsSunday, monthStart);
            Calendar previousMonth = (Calendar)monthStart.clone();
            previousMonth.add(Calendar.MONTH, -1);
            // Starts one full week before the previous-month cells of row 2. For example, a 30-day
            // previous month with offset 2 gives 30-2+1-7 = 22, so this row shows the 22nd to the
            // 28th and row 2 continues from the 29th.
            int day = previousMonth.getActualMaximum(Calendar.DAY_OF_MONTH) - offset + 1 - 7;
            long minMillis = this.calendarView.selectionTracker.getMinSelectableMillis();
            // The time is cleared before the day is set, so timeMillis starts at the cleared time
            // of that day.
            TimeUtils.clearTime(previousMonth);
            previousMonth.set(Calendar.DAY_OF_MONTH, day);
            long timeMillis = previousMonth.getTimeInMillis();

            for(int column = 0; column < 7; ++column) {
                TextView dayView = (TextView)row.getChildAt(column);
                dayView.setBackgroundResource(0);
                this.otherMonthPainter.fillOtherMonthDay(dayView, timeMillis, minMillis, day);
                timeMillis = TimeUtils.nextDay(timeMillis);
                ++day;
            }
        } else {
            this.rowsContainer.getChildAt(1).setVisibility(View.GONE);
        }

        boolean nextMonth;
        // In this mode the first week row fills its first offset columns with the end of the
        // previous month. For example, offset 3 with a 31-day previous month gives previousDay 29,
        // so columns 0 to 2 show the 29th, 30th and 31st.
        if(!this.showOtherMonthDays) {
            int day = monthStart.get(Calendar.DAY_OF_MONTH);
            long timeMillis = monthStart.getTimeInMillis();
            int offset = TimeUtils.getFirstDayOffset(this.firstDayIsSunday, monthStart);
            Calendar previousMonth = (Calendar)monthStart.clone();
            previousMonth.add(Calendar.MONTH, -1);
            int previousDay = previousMonth.getActualMaximum(Calendar.DAY_OF_MONTH) - offset + 1;
            TableRow row = (TableRow)this.rowsContainer.getChildAt(2);
            row.setVisibility(View.VISIBLE);
            long minMillis = this.calendarView.selectionTracker.getMinSelectableMillis();
            TimeUtils.clearTime(previousMonth);
            previousMonth.set(Calendar.DAY_OF_MONTH, previousDay);
            long previousMillis = previousMonth.getTimeInMillis();

            for(int column = 0; column < 7; ++column) {
                TextView dayView = (TextView)row.getChildAt(column);
                if(column >= offset) {
                    this.currentMonthPainter.fillCurrentMonthDay(dayView, timeMillis, minMillis, day);
                    timeMillis = TimeUtils.nextDay(timeMillis);
                    ++day;
                } else {
                    this.otherMonthPainter.fillOtherMonthDay(dayView, previousMillis, minMillis, previousDay);
                    previousMillis = TimeUtils.nextDay(previousMillis);
                    ++previousDay;
                }
            }

            // Moves the cursor to the first day not yet drawn, which the week loop continues from.
            monthStart.setTimeInMillis(timeMillis);
            nextMonth = false;
        } else {
            int day = monthStart.get(Calendar.DAY_OF_MONTH);
            long timeMillis = monthStart.getTimeInMillis();
            TableRow row = (TableRow)this.rowsContainer.getChildAt(2);
            long minMillis = this.calendarView.selectionTracker.getMinSelectableMillis();
            int offset = TimeUtils.getFirstDayOffset(this.firstDayIsSunday, monthStart);
            int daysInMonth = monthStart.getActualMaximum(Calendar.DAY_OF_MONTH);
            boolean currentMonth = true;

            // In other-month mode the leading offset cells are hidden instead of filled. Wrapping
            // to day 1 happens only if the month runs out inside this row.
            for(int column = 0; column < 7; ++column) {
                TextView dayView = (TextView)row.getChildAt(column);
                if(day > daysInMonth) {
                    day = 1;
                    currentMonth = false;
                }

                if(column >= offset && currentMonth) {
                    this.currentMonthPainter.fillCurrentMonthDay(dayView, timeMillis, minMillis, day);
                    timeMillis = TimeUtils.nextDay(timeMillis);
                    ++day;
                } else if(!currentMonth) {
                    this.otherMonthPainter.fillOtherMonthDay(dayView, timeMillis, minMillis, day);
                    timeMillis = TimeUtils.nextDay(timeMillis);
                    ++day;
                } else {
                    dayView.setVisibility(View.INVISIBLE);
                }
            }

            // A month that ends exactly at the last column also counts as exhausted, so the week
            // loop starts in the next month.
            if(day > daysInMonth) {
                currentMonth = false;
            }

            monthStart.setTimeInMillis(timeMillis);
            nextMonth = !currentMonth;
        }

        int day = monthStart.get(Calendar.DAY_OF_MONTH);
        long timeMillis = monthStart.getTimeInMillis();
        boolean lastWeek;
        if(!nextMonth) {
            // Compares the week of firstDayOfMonth with the month's maximum week count. When they
            // match, the grid stops filling as soon as the month wraps instead of running into the
            // next month.
            Calendar firstDay = (Calendar)monthStart.clone();
            firstDay.set(Calendar.DAY_OF_MONTH, this.firstDayOfMonth);
            lastWeek = firstDay.get(Calendar.WEEK_OF_MONTH) == firstDay.getActualMaximum(Calendar.WEEK_OF_MONTH);
        } else {
            lastWeek = false;
        }

        // The same bound is used after wrapping into the next month, so a second pass beyond
        // daysInMonth sets finished.
        int daysInMonth = monthStart.getActualMaximum(Calendar.DAY_OF_MONTH);
        long minMillis = this.calendarView.selectionTracker.getMinSelectableMillis();
        boolean finished = false;

        for(int rowIndex = 3; rowIndex < 8; ++rowIndex) {
            TableRow row = (TableRow)this.rowsContainer.getChildAt(rowIndex);
            row.setVisibility(View.VISIBLE);
            // With firstDayOfMonth 1, the first row that would start in the next month is hidden
            // and the loop stops, leaving the visibility of later rows unchanged.
            if(nextMonth && !finished && this.firstDayOfMonth == 1) {
                row.setVisibility(View.GONE);
                break;
            }

            for(int column = 0; column < 7; ++column) {
                TextView dayView = (TextView)row.getChildAt(column);
                if(finished) {
                    dayView.setVisibility(View.INVISIBLE);
                } else {
                    if(!nextMonth) {
                        this.currentMonthPainter.fillCurrentMonthDay(dayView, timeMillis, minMillis, day);
                    } else {
                        this.otherMonthPainter.fillOtherMonthDay(dayView, timeMillis, minMillis, day);
                    }

                    timeMillis = TimeUtils.nextDay(timeMillis);
                    // Passing daysInMonth restarts the counter at 1 and switches to next-month
                    // painting. A second wrap, or the first wrap when lastWeek is set, marks the
                    // rest of the grid finished.
                    if(++day > daysInMonth) {
                        if(nextMonth) {
                            finished = true;
                        }
                        day = 1;
                        nextMonth = true;
                        if(lastWeek) {
                            finished = true;
                        }
                    }
                }
            }
        }

        Calendar now = Calendar.getInstance();
        TableRow lastRow = (TableRow)this.rowsContainer.getChildAt(8);
        // Uses the real current date rather than the displayed month. The row appears only when
        // today is in its month's last week, firstDayOfMonth is 1 and the cursor sits exactly on a
        // day 1, so the row continues straight into the following month.
        if(now.get(Calendar.WEEK_OF_MONTH) == now.getActualMaximum(Calendar.WEEK_OF_MONTH) && this.firstDayOfMonth == 1 && day == 1) {
            lastRow.setVisibility(View.VISIBLE);

            for(int column = 0; column < 7; ++column) {
                TextView dayView = (TextView)lastRow.getChildAt(column);
                now.setTimeInMillis(timeMillis);
                this.otherMonthPainter.fillOtherMonthDay(dayView, timeMillis, minMillis, day);
                timeMillis = TimeUtils.nextDay(timeMillis);
                ++day;
            }
        } else {
            lastRow.setVisibility(View.GONE);
        }
    }
}
