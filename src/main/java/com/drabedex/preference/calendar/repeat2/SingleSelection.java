/*
 * Back-references used in single-selection mode; DaySelector.select reads its owner and
 * calendarView, and it keeps no selection state of its own.
 */
package com.drabedex.preference.calendar.repeat2;

import com.drabedex.preference.calendar.CalendarView;

final class SingleSelection
{
	private static final String TAG;
	DaySelector owner;
	CalendarView calendarView;

	SingleSelection(DaySelector owner)
	{
		this.owner = owner;
		this.calendarView = this.owner.calendarView;
	}

	static
	{
		TAG = DaySelector.TAG + "_Single";
	}
}
