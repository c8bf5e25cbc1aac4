/*
 * Month calendar control that keeps a list of selected days plus one repeat rule per selected day,
 * and delegates drawing to painter and renderer objects that it builds with a reference to itself.
 * The constructor records today, pins currentCalendar to midnight on the first of this month and
 * renders that month; the back and forward arrows shift currentCalendar by one month and refill
 * the grid. Day cells are found through the calendarDays and previousCalendarDays arrays supplied
 * via the setters. setSelectedDays replaces the selection and repaints, while selectDay and
 * deselectDay only edit the lists.
 */
package com.drabedex.preference.calendar;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import com.drabedex.preference.PreferenceConstants;
import com.drabedex.preference.PreferenceResources;
import com.drabedex.preference.calendar.repeat2.DaySelector;
import com.drabedex.preference.calendar.repeat2.RangeSelection;
import com.drabedex.preference.calendar.condition.Condition;
import com.drabedex.preference.calendar.painter.CurrentMonthPainter;
import com.drabedex.preference.calendar.painter.OtherMonthPainter;
import com.drabedex.preference.calendar.painter.RepeatedDayPainter;
import com.drabedex.preference.calendar.painter.SelectionPainter;
import com.drabedex.preference.calendar.repeat.IntervalRepeat;
import com.drabedex.preference.calendar.repeat.MonthlyRepeat;
import com.drabedex.preference.calendar.repeat.RepeatRule;
import com.drabedex.resources.theme.CalendarTheme;
import com.drabedex.utils.time.TimeFormatter;
import com.drabedex.utils.time.TimeUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;

public class CalendarView extends LinearLayout {

    public DaySelector selectionTracker;

    public static final String CALENDAR_TAG = PreferenceConstants.TAG + "_Calendar";
    /**
     * Selected days as epoch milliseconds; setSelectedDays stores them at midnight, while
     * selectDay stores whatever value it is given.
     */
    private List<Long>          selectedDays;
    /**
     * Holds one repeat rule per selected day, built by buildRepeatedDays from repeatMode and
     * repeatCycle.
     */
    private List<RepeatRule>    repeatedDays;
    private Calendar currentCalendar;
    private TextView            monthText;
    private LinearLayout        contentLayout;
    private CalendarType        repeatMode               = CalendarType.CYCLIC;
    /**
     * Today's date is captured once in the constructor, while displayMonth and displayYear follow
     * navigation; months are zero-based, as in Calendar.
     */
    public int           todayDay;
    public int           todayYear;
    public int           todayMonth;
    public int           displayYear;
    public int           displayMonth;
    private int                 repeatCycle              = 0;
    private CalendarGridRenderer monthBuilder;
    private CalendarColors calendarColors;
    protected RepeatedDayPainter dayStatePainter;
    private SelectionPainter selectedDayPainter;
    private OtherMonthPainter otherMonthPainter;
    private CurrentMonthPainter currentMonthPainter;
    /**
     * Views for the shown month's days, indexed by day of month minus one; previousCalendarDays is
     * indexed the same way for the other-month cells.
     */
    private TextView[] calendarDays;
    private TextView[] previousCalendarDays;
    public TableLayout calendarLayout;
    /**
     * Set by setSelectableDay; this view itself only stores it.
     */
    public Condition selectableDayChecker;

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);

        setOrientation(LinearLayout.VERTICAL);

        selectedDays = new ArrayList<Long>();
        repeatedDays = new ArrayList<RepeatRule>();

        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        contentLayout = (LinearLayout) inflater
                .inflate(PreferenceResources.Layouts.preference_control_calendar, this,
                        true);

        calendarLayout = (TableLayout) contentLayout
                .findViewById(PreferenceResources.Ids.calendar_layCalendar);
        ImageView imgBack = (ImageView) contentLayout.findViewById(PreferenceResources.Ids.calendar_imgBack);
        imgBack.setOnClickListener(previousMonthListener);
        ImageView imgForward = (ImageView) contentLayout.findViewById(PreferenceResources.Ids.calendar_imgForward);
        imgForward.setOnClickListener(nextMonthListener);
        monthText = (TextView) contentLayout.findViewById(PreferenceResources.Ids.calendar_txtMonth);

        currentCalendar = Calendar.getInstance();
        calendarColors = new CalendarColors(getContext());

        currentMonthPainter = new CurrentMonthPainter(this);
        otherMonthPainter = new OtherMonthPainter(this);
        selectedDayPainter = new SelectionPainter(this);
        dayStatePainter = new RepeatedDayPainter(this);

        monthBuilder = new CalendarGridRenderer(this);
        selectionTracker = new DaySelector(this);

        // The month name is set before the day is moved to 1, which does not change the month
        // shown.
        setMonthName(currentCalendar);

        // Today's fields are read before the date is moved to the first of the month.
        todayDay = currentCalendar.get(Calendar.DAY_OF_MONTH);
        todayYear = currentCalendar.get(Calendar.YEAR);
        todayMonth = currentCalendar.get(Calendar.MONTH);

        displayYear = todayYear;
        displayMonth = todayMonth;

        // Pinning the date to day 1 keeps month steps from drifting: from the 31st of January,
        // adding a month clamps to the 28th of February, and going back then gives the 28th of
        // January, while from the 1st it stays on the 1st.
        currentCalendar.set(Calendar.DAY_OF_MONTH, 1);
        TimeUtils.clearTime(currentCalendar);

        // The month is rendered only after every helper object above has been built.
        monthBuilder.setMonth(currentCalendar);
    }

    private OnClickListener previousMonthListener = new OnClickListener() {

        @Override
        public void onClick(View v) {

            // add rolls the year over, so stepping back from January lands on December of the
            // previous year, and the display fields are read afterwards.
            currentCalendar.add(Calendar.MONTH, -1);

            displayMonth = currentCalendar.get(Calendar.MONTH);
            displayYear = currentCalendar.get(Calendar.YEAR);

            monthBuilder.fillDays(currentCalendar);
            setMonthName(currentCalendar);
        }
    };

    private OnClickListener nextMonthListener = new OnClickListener() {

        @Override
        public void onClick(View v) {
            currentCalendar.add(Calendar.MONTH, 1);

            displayMonth = currentCalendar.get(Calendar.MONTH);
            displayYear = currentCalendar.get(Calendar.YEAR);

            monthBuilder.fillDays(currentCalendar);
            setMonthName(currentCalendar);
        }
    };

    public void setColors(CalendarTheme colors) {
        // Replaces the color set, then reapplies it to the month title and asks the renderer to
        // update its headers.
        calendarColors = new CalendarColors(colors, getContext());

        monthText.setTextColor(calendarColors.todayColor);
        monthBuilder.updateHeaders();
    }

    /**
     * Throws with day 0 when info.enabled is set; otherwise hasTime selects the shown-month array,
     * and its absence selects the other-month array.
     */
    public final TextView getDayView(CalendarDay info) throws NoCurrentDayException {
        if (info.enabled)
            throw new NoCurrentDayException(0);

        return info.hasTime ? getCurrentMonthDayView(info.dayOfMonth)
                : getPreviousMonthDayView(info.dayOfMonth);
    }

    private TextView getCurrentMonthDayView(int dayOfMonth) throws NoCurrentDayException {
        // Valid days run from 1 to the length of the shown month, e.g. 1 to 30 for April; a null
        // slot in the array also throws.
        if (dayOfMonth <= 0 || dayOfMonth > currentCalendar.getActualMaximum(Calendar.DAY_OF_MONTH))
            throw new NoCurrentDayException(dayOfMonth);
        TextView dayView = calendarDays[dayOfMonth - 1];
        if (dayView == null)
            throw new NoCurrentDayException(dayOfMonth);
        return dayView;
    }

    private TextView getPreviousMonthDayView(int dayOfMonth) throws NoCurrentDayException {
        // Bounded by getMaximum, the largest day any month can have, so in February day 30 is
        // accepted here but rejected by getCurrentMonthDayView.
        if (dayOfMonth <= 0 || dayOfMonth > currentCalendar.getMaximum(Calendar.DAY_OF_MONTH))
            throw new NoCurrentDayException(dayOfMonth);
        TextView dayView = previousCalendarDays[dayOfMonth - 1];
        if (dayView == null)
            throw new NoCurrentDayException(dayOfMonth);
        return dayView;
    }

    /**
     * Never returns null: an out-of-range day, a missing view or an untagged view each yield a new
     * empty CalendarDay, so callers may pass any day number.
     */
    public final CalendarDay getDayInfo(int day, boolean isCurrent) {
        TextView dayView;
        try {
            dayView = isCurrent ? getCurrentMonthDayView(day) : getPreviousMonthDayView(day);
        } catch (NoCurrentDayException ex) {
            return new CalendarDay();
        }

        CalendarDay info = (CalendarDay) dayView.getTag();
        if (info == null)
            info = new CalendarDay();
        return info;
    }

    @SuppressLint("SimpleDateFormat")
    @TargetApi(Build.VERSION_CODES.GINGERBREAD)
    private void setMonthName(Calendar currentCalendar) {
        SimpleDateFormat format = null;
        // The LLLL pattern gives the stand-alone month name, which differs from the MMMM form in
        // some languages; it is used only from API level 9 onward.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD)
            format = new SimpleDateFormat("LLLL yyyy");
        else
            format = new SimpleDateFormat("MMMM yyyy");

        monthText.setText(format.format(new Date(currentCalendar.getTimeInMillis())));
    }

    public final void updateDayColors() {

        // Walks days 1 to 31 in both cell arrays; days that a grid lacks come back from getDayInfo
        // as empty CalendarDay objects.
        int dayCount = currentCalendar.getMaximum(Calendar.DAY_OF_MONTH);
        long date = selectionTracker.getMinSelectableMillis();
        for (int i = 1; i <= dayCount; i++) {
            dayStatePainter.paintRepeated(getDayInfo(i, true), date);
            dayStatePainter.paintRepeated(getDayInfo(i, false), date);
        }

        // Selection marking runs only after repeat painting has finished for all days.
        updateSelectedDays();
    }

    private void updateSelectedDays() {
        // Only days that the selection painter reports as selected are given the selected color.
        for (int i = 0; i < selectedDays.size(); i++) {

            if (selectedDayPainter.isDaySelected(selectedDays.get(i))) {
                selectedDayPainter.markSelectedDay(selectedDays.get(i),
                        getCalendarColors().minSelectedColor);
            }
        }
    }

    /**
     * Sorts the internal list itself, then copies it into a primitive array in ascending order.
     */
    public long[] getSelectedDays() {
        if (selectedDays == null) {
            return new long[0];
        } else {
            Collections.sort(selectedDays);
            List<Long> list = selectedDays;
            if (list == null) {
                return new long[0];
            } else {
                long[] retarr = new long[list.size()];
                for (int i = 0; i < retarr.length; i++) {
                    retarr[i] = list.get(i);
                }
                return retarr;
            }
        }
    }

    /**
     * Returns the live, sorted internal list rather than a copy, so changes made by the caller
     * change the selection.
     */
    public List<Long> getSelectedDaysList() {
        if (selectedDays == null)
            return new ArrayList<Long>();

        Collections.sort(selectedDays);
        return selectedDays;
    }

    public List<RepeatRule> getRepeatedDays() {
        return repeatedDays == null ? new ArrayList<RepeatRule>() : repeatedDays;
    }

    /**
     * Turns on other-month cells, records the first weekday, re-renders the current month and then
     * re-marks the selection.
     */
    public void setStartDay(int startingDayOfWeek) {

        monthBuilder.showOtherMonthDays = true;
        monthBuilder.firstDayOfMonth = startingDayOfWeek;

        monthBuilder.setMonth(monthBuilder.calendarView.getCurrentCalendar());
        updateSelectedDays();
    }

    public void setSelectableDay(Condition condition){
        selectableDayChecker = condition;
    }

    /**
     * A null array leaves everything unchanged. The array passed in is rewritten in place to
     * midnight values, and duplicates in it become separate entries.
     */
    public void setSelectedDays(long[] dayMillis) {

        if (dayMillis != null) {
            selectedDays.clear();
            RangeSelection selectedRangeTracker = selectionTracker.rangeSelection;
            // Zero marks both range bounds as unset; the loop widens them one day at a time, so
            // for days d3, d1, d2 minSelected ends at d1 and maxSelected at d3.
            selectedRangeTracker.minSelected = 0;
            selectedRangeTracker.maxSelected = 0;

            repeatedDays.clear();
            Calendar calendar = Calendar.getInstance();
            for (int i = 0; i < dayMillis.length; i++) {

                calendar.setTimeInMillis(dayMillis[i]);
                TimeUtils.clearTime(calendar);
                dayMillis[i] = calendar.getTimeInMillis();

                selectedDays.add(dayMillis[i]);
                new StringBuilder("Select day: ").append(TimeFormatter.format(calendar.getTimeInMillis(), getContext()));
                // Index i lines up with dayMillis because the list was cleared above and gains one
                // entry per pass.
                if (selectedDays.get(i) >= selectedRangeTracker.maxSelected) {
                    selectedRangeTracker.maxSelected = selectedDays.get(i);
                }
                if (selectedDays.get(i) <= selectedRangeTracker.minSelected
                        || selectedRangeTracker.minSelected == 0) {
                    selectedRangeTracker.minSelected = selectedDays.get(i);
                }
            }

            // Rules are built from the normalized values before every cell is repainted.
            buildRepeatedDays(dayMillis);
            updateDayColors();
        }
    }

    private void buildRepeatedDays(long[] dayMillis) {
        // Appends one rule per day without clearing existing rules; modes other than CYCLIC and
        // MONTHLY add none.
        if (repeatMode == CalendarType.CYCLIC) {
            for (int i = 0; i < dayMillis.length; i++)
                repeatedDays.add(new IntervalRepeat(dayMillis[i], repeatCycle));
        } else if (repeatMode == CalendarType.MONTHLY) {
            for (long millis : dayMillis)
                repeatedDays.add(new MonthlyRepeat(millis, repeatCycle));
        }
    }

    public Calendar getCurrentCalendar() {
        return currentCalendar;
    }

    public TextView[] getCalendarDays() {
        return calendarDays;
    }

    public void setCalendarDays(TextView[] calendarDays) {
        this.calendarDays = calendarDays;
    }

    public TextView[] getPreviousCalendarDays() {
        return previousCalendarDays;
    }

    public void setPreviousCalendarDays(TextView[] previousCalendarDays) {
        this.previousCalendarDays = previousCalendarDays;
    }

    /**
     * A day already in the list is ignored; unlike setSelectedDays, this neither normalizes the
     * time, updates the range bounds nor repaints.
     */
    public final void selectDay(long time) {
        if (!selectedDays.contains(time)) {
            selectedDays.add(time);
            buildRepeatedDays(new long[]{time});
        }
    }

    public final void deselectDay(long time) {
        // Also match the day shifted by one hour (daylight saving time changes)
        selectedDays.remove(time);
        // Each remove call here takes a boxed Long, so it deletes the first matching value rather
        // than an index, and a second copy of the same value stays.
        selectedDays.remove(time + 3600000L);
        selectedDays.remove(time - 3600000L);

        long[] daysToRemove = {time, time + 3600000L, time - 3600000L};
        // Walking backwards keeps indexes valid after a removal; a rule is removed when its state
        // for any of the three times matches, and break stops checking an index that was just
        // removed.
        for (int i = repeatedDays.size() - 1; i >= 0; i--) {
            for (int k = 0; k < 3; k++) {
                if (repeatedDays.get(i).stateFor(daysToRemove[k]).matches) {
                    repeatedDays.remove(i);
                    break;
                }
            }
        }
    }

    public CalendarColors getCalendarColors() {
        return calendarColors;
    }

    public CurrentMonthPainter getCurrentMonthDayPainter() {
        return currentMonthPainter;
    }

    public OtherMonthPainter getOtherMonthDayPainter() {
        return otherMonthPainter;
    }
}
