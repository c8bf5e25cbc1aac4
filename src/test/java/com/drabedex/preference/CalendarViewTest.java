/*
 * Drives CalendarView through its forward button under Robolectric and reads the rows it lays out
 * in calendarLayout. The first test checks how many day cells the first week shows in each month,
 * then checks that day text contrasts with the background. The second test checks that dates after
 * a daylight-saving change still fall on whole days. Each test builds its own view from the
 * application context, and only the second changes global state, the default time zone, which it
 * restores.
 */
package com.drabedex.preference;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.drabedex.preference.calendar.CalendarDay;
import com.drabedex.preference.calendar.CalendarView;
import com.drabedex.utils.time.WeekDays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Calendar;
import java.util.TimeZone;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CalendarViewTest {

    @Test
    public void theFirstWeekShowsEveryDayOfTheMonthAfterMovingOn() {
        CalendarView calendar = new CalendarView(RuntimeEnvironment.getApplication(), null);
        calendar.setStartDay(1);

        // Each pass moves one month on and checks the first week that was just drawn, so twelve
        // passes cover a year of month openings.
        for (int month = 0; month < 12; month++) {
            calendar.findViewById(PreferenceResources.Ids.calendar_imgForward).performClick();
            // Child 2 of calendarLayout is taken as the first week row and child 3 as the second;
            // the indexes here and below rely on that order.
            ViewGroup firstWeek = (ViewGroup) calendar.calendarLayout.getChildAt(2);
            int shown = 0;
            for (int column = 0; column < 7; column++)
                if (firstWeek.getChildAt(column).getVisibility() == View.VISIBLE)
                    shown++;
            // The visible count must be 7 minus the day-of-week index of the current month; for
            // example, an index of 3 expects 4 visible cells, so the three leading columns are
            // hidden.
            assertEquals(7 - WeekDays.getDayOfWeekIndex(calendar.getCurrentCalendar()), shown);
        }
        // The day numbers stand out from the calendar's ground.
        int ground = ((ColorDrawable) calendar.calendarLayout.getBackground()).getColor();
        // The second week's first cell is used because that row is fully shown, while the first
        // row's leading cells may be hidden.
        int day = ((TextView) ((ViewGroup) calendar.calendarLayout.getChildAt(3)).getChildAt(0)).getCurrentTextColor();
        // Color.luminance is on a 0 to 1 scale, so the day text and the background must be more
        // than half that range apart.
        assertTrue(Math.abs(Color.luminance(day) - Color.luminance(ground)) > 0.5f);
    }

    @Test
    public void aFallBackDayInTheFirstWeekKeepsTheNextDaysDates() {
        TimeZone zone = TimeZone.getDefault();
        // New York is forced so that the November 2026 clock change, a 25-hour day, falls inside
        // the shown month; the finally block puts back the saved zone for later tests.
        TimeZone.setDefault(TimeZone.getTimeZone("America/New_York"));
        try {
            CalendarView calendar = new CalendarView(RuntimeEnvironment.getApplication(), null);
            // Setting October 1 means one forward click lands on November 2026.
            calendar.getCurrentCalendar().set(2026, Calendar.OCTOBER, 1);
            calendar.findViewById(PreferenceResources.Ids.calendar_imgForward).performClick();

            // November 2026 opens on Sunday the 1st, when the clocks go back; the next row starts on the 2nd.
            TextView monday = (TextView) ((ViewGroup) calendar.calendarLayout.getChildAt(3)).getChildAt(0);
            Calendar date = Calendar.getInstance();
            // If the next day were reached by adding 24 hours to midnight on the 1st, the 25-hour
            // day would leave it at 23:00 on the 1st, and DAY_OF_MONTH would read 1 instead of 2.
            date.setTimeInMillis(((CalendarDay) monday.getTag()).timeMillis);
            // Both the label and the tagged time are checked, so a cell whose text is right but
            // whose stored millis are off still fails.
            assertEquals("2", monday.getText().toString());
            assertEquals(2, date.get(Calendar.DAY_OF_MONTH));
        } finally {
            TimeZone.setDefault(zone);
        }
    }
}
