/*
 * Holds range-mode state for DaySelector. minRange switches range mode on when non-zero,
 * minSelected and maxSelected are the bounds, and locked with daysOffset moves the earliest
 * selectable time back. DaySelector.select changes these fields directly and calls
 * unsetSelectedItem when a bound is tapped off.
 */
package com.drabedex.preference.calendar.repeat2;

import com.drabedex.preference.calendar.CalendarDay;
import com.drabedex.preference.calendar.CalendarView;

public final class RangeSelection
{
	private static final String TAG = DaySelector.TAG + "_Range";
	DaySelector owner;
	CalendarView calendarView;
	long minRange;
	public long minSelected;
	public long maxSelected;
	boolean locked;
	int daysOffset;

	RangeSelection(DaySelector owner)
	{
		this.locked = false;
		this.owner = owner;
		this.calendarView = this.owner.calendarView;
	}

	/**
	 * Treats index 0 of the view's selected list as the minimum and the last index as the maximum.
	 * With one entry, it deselects that entry and zeroes both bounds. Otherwise it removes the
	 * entry at the chosen end, and whatever entry now sits at that end becomes the new bound.
	 */
	final void unsetSelectedItem(CalendarDay day, boolean isMinSet)
	{
		new StringBuilder("unsetMinMaxSelectedItem: ").append(day.formatDate(this.calendarView.getContext()));
		if(this.calendarView.getSelectedDaysList().size() == 1) {
			this.calendarView.deselectDay(this.calendarView.getSelectedDaysList().get(0));
			this.minSelected = 0L;
			this.maxSelected = 0L;
		} else if(this.calendarView.getSelectedDaysList().size() > 0) {
			if(isMinSet) {
				this.calendarView.deselectDay(this.calendarView.getSelectedDaysList().get(0));
				this.minSelected = this.calendarView.getSelectedDaysList().get(0);
			} else {
				this.calendarView.deselectDay(this.calendarView.getSelectedDaysList().get(this.calendarView.getSelectedDaysList().size() - 1));
				this.maxSelected = this.calendarView.getSelectedDaysList().get(this.calendarView.getSelectedDaysList().size() - 1);
			}
		}

		day.handled = false;
		this.calendarView.updateDayColors();
	}
}
