/*
 * Two calendar modes, each carrying a private integer code: 0 for CYCLIC and 1 for MONTHLY.
 */
package com.drabedex.preference.calendar;

public enum CalendarType {
    CYCLIC(0),
    MONTHLY(1);

    private int value;

    private CalendarType(int value) {
        this.value = value;
    }
}
