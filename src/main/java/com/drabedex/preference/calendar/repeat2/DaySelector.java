/*
 * Routes a tapped CalendarDay to single or range handling. The result is applied to the
 * CalendarView by selecting or deselecting the day's timestamp, setting day.handled and repainting
 * the day colors. rangeSelection.minRange chooses the mode: zero means single selection. In range
 * mode, the bounds kept in RangeSelection decide whether a tap moves a bound, clears it or toggles
 * a day in between. day.selected decides whether the day is added or removed.
 */
package com.drabedex.preference.calendar.repeat2;

import com.drabedex.preference.calendar.CalendarDay;
import com.drabedex.preference.calendar.CalendarView;
import com.drabedex.utils.time.TimeUtils;

import java.util.Calendar;

public final class DaySelector
{
	static final String TAG = CalendarView.CALENDAR_TAG + "_CalendarDaySelector";
	private SingleSelection singleSelection;
	public RangeSelection rangeSelection;

	CalendarView calendarView;

	public DaySelector(CalendarView calendarView) {
		this.calendarView = calendarView;
		this.singleSelection = new SingleSelection(this);
		this.rangeSelection = new RangeSelection(this);
	}

	public final void select(CalendarDay day) {
		// A non-zero minRange switches on range mode. The range fields are package-private and are
		// read and written directly through the range instance.
		if (this.rangeSelection.minRange != 0L) {
			RangeSelection range = this.rangeSelection;
			// Days earlier than getMinSelectableMillis are ignored: nothing changes and handled
			// keeps its old value.
			if (day.timeMillis >= range.owner.getMinSelectableMillis()) {
				// Both bounds at zero means the range is empty, so the first day becomes both the
				// minimum and the maximum.
				if (range.minSelected == 0L && range.maxSelected == 0L) {
					new StringBuilder("setNewSelectedItem: ").append(day.formatDate(range.calendarView.getContext()));
					range.minSelected = range.maxSelected = day.timeMillis;
					range.calendarView.selectDay(day.timeMillis);
					day.handled = true;
					range.calendarView.updateDayColors();
				} else if (day.timeMillis <= range.minSelected) {
					new StringBuilder("handleMinimumSelection: ").append(day.formatDate(range.calendarView.getContext()));
					if (day.selected) {
						// A downward extension is accepted only while the span stays under
						// minRange. For example, with a 7-day minRange and the maximum on the
						// 20th, only days later than the 13th become the new minimum.
						if (range.maxSelected - range.minRange < day.timeMillis) {
							new StringBuilder("setNewMinSelectedItem: ").append(day.formatDate(range.calendarView.getContext()));
							range.calendarView.selectDay(day.timeMillis);
							range.minSelected = day.timeMillis;
							day.handled = true;
							range.calendarView.updateDayColors();
						}
					} else if (day.timeMillis == range.minSelected || day.timeMillis + 3600000L == range.minSelected || day.timeMillis - 3600000L == range.minSelected) {
						new StringBuilder("unsetMinSelectedItem: ").append(day.formatDate(range.calendarView.getContext()));
						range.unsetSelectedItem(day, true);
					}
				} else if (day.timeMillis >= range.maxSelected) {
					new StringBuilder("handleMaximumSelection: ").append(day.formatDate(range.calendarView.getContext()));
					if (day.selected) {
						// Mirrors the minimum case: the maximum moves only to a day less than
						// minRange after minSelected.
						if (range.minSelected + range.minRange > day.timeMillis) {
							new StringBuilder("setNewMaxSelectedItem: ").append(day.formatDate(range.calendarView.getContext()));
							range.maxSelected = day.timeMillis;
							range.calendarView.selectDay(day.timeMillis);
							day.handled = true;
							range.calendarView.updateDayColors();
						}
					} else {
						if (day.timeMillis == range.maxSelected || day.timeMillis + 3600000L == range.maxSelected || day.timeMillis - 3600000L == range.maxSelected) {
							new StringBuilder("unsetMaxSelectedItem: ").append(day.formatDate(range.calendarView.getContext()));
							range.unsetSelectedItem(day, false);
						}
					}
				} else if (day.selected) {
					new StringBuilder("selectItemInRange: ").append(day.formatDate(range.calendarView.getContext()));
					range.calendarView.selectDay(day.timeMillis);
					day.handled = true;
					range.calendarView.updateDayColors();
				} else {
					new StringBuilder("unselectItemInRange: ").append(day.formatDate(range.calendarView.getContext()));
					// Removing the only selected day resets both bounds to zero, so the next tap
					// starts a new range. When more days are selected, the bounds stay as they
					// are.
					if (range.calendarView.getSelectedDays().length > 0) {
						if (range.calendarView.getSelectedDays().length == 1) {
							range.minSelected = 0L;
							range.maxSelected = 0L;
						}

						range.calendarView.deselectDay(day.timeMillis);
					}

					day.handled = false;
					range.calendarView.updateDayColors();
				}
			}
		} else {
			// Single mode copies day.selected straight into the view, with no bounds or
			// minimum-time check.
			SingleSelection single = this.singleSelection;
			if (day.selected) {
				new StringBuilder("selectItem: ").append(day.formatDate(single.owner.calendarView.getContext()));
				single.calendarView.selectDay(day.timeMillis);
				day.handled = true;
				single.calendarView.updateDayColors();
			} else {
				new StringBuilder("unselectItem: ").append(day.formatDate(single.owner.calendarView.getContext()));
				single.calendarView.deselectDay(day.timeMillis);
				day.handled = false;
				single.calendarView.updateDayColors();
			}
		}
	}

	/**
	 * Returns today's cleared time minus one hour. When the range is locked it also subtracts
	 * daysOffset whole days; for example, daysOffset 2 gives today's cleared time minus 49 hours.
	 */
	public final long getMinSelectableMillis() {
		Calendar now = Calendar.getInstance();
		TimeUtils.clearTime(now);
		return this.rangeSelection.locked ? now.getTimeInMillis() - (this.rangeSelection.daysOffset * 86400000L + 3600000L) : now.getTimeInMillis() - 3600000L;
	}
}
