/*
 * Holds the seven resolved color ints used to draw calendar cells. One constructor gives every
 * slot the platform's dark-theme primary text color. The other resolves each slot from a
 * CalendarTheme's color resource ids.
 */
package com.drabedex.preference.calendar;

import android.content.Context;

import com.drabedex.resources.theme.CalendarTheme;

public final class CalendarColors {
    public int normalTextColor;
    public int maxSelectedColor;
    public int minSelectedColor;
    public int weekdayColor;
    public int otherMonthColor;
    public int selectedColor;
    public int todayColor;

    /**
     * Fallback when there is no theme. The chained assignment gives all seven fields one color, so
     * selected, today and other-month days cannot be told apart by color.
     */
    public CalendarColors(Context context) {
        int color = context.getResources().getColor(android.R.color.primary_text_dark);
        this.normalTextColor = this.maxSelectedColor = this.minSelectedColor = this.weekdayColor = this.otherMonthColor = this.selectedColor = this.todayColor = color;
    }

    /**
     * The theme getters return color resource ids that are resolved here through the context's
     * resources, so each getter must name an existing color resource or getColor throws.
     */
    public CalendarColors(CalendarTheme theme, Context context) {
        this.todayColor = context.getResources().getColor(theme.getTodayColor());
        this.selectedColor = context.getResources().getColor(theme.getSelectedColor());
        this.otherMonthColor = context.getResources().getColor(theme.getOtherMonthColor());
        this.weekdayColor = context.getResources().getColor(theme.getWeekdayColor());
        this.minSelectedColor = context.getResources().getColor(theme.getMinSelectedColor());
        this.maxSelectedColor = context.getResources().getColor(theme.getMaxSelectedColor());
        this.normalTextColor = context.getResources().getColor(theme.getNormalTextColor());
    }
}
