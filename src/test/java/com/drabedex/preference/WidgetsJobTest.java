package com.drabedex.preference;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.preference.PreferenceManager;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.drabedex.dialog.R;
import com.drabedex.preference.time.Timer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The widgets no screen uses yet (the month calendar and the time picker have their own tests). */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class WidgetsJobTest {

    private final FragmentActivity activity = Robolectric.setupActivity(FragmentActivity.class);

    @Test
    public void theDurationPickerShowsAndClampsItsColumns() {
        Timer timer = new Timer(activity, 1, 5, 30, 500);
        activity.setContentView(timer);
        assertEquals(5, timer.getMinutes());
        assertEquals(500, timer.getMillis());

        timer.setSeconds(75);
        assertEquals(59, timer.getSeconds());
        timer.setMaxMinutes(0);
        assertEquals(View.GONE, timer.findViewById(PreferenceResources.Ids.timer_layMinutes).getVisibility());
    }

    @Test
    public void theSeekBarRowStoresThePositionPickedInItsDialog() {
        SeekBarPreference row = new SeekBarPreference(activity, null);
        row.setKey("sb");
        row.setMaxValue(9);

        row.outerContainer.performClick();
        row.getSeekBar().seekBar.setProgress(4);
        row.dialog.dialog.findViewById(R.id.drabedexDialog_btnPositive).performClick();

        // Not zero-based: progress 4 is position 5.
        assertEquals(5, PreferenceManager.getDefaultSharedPreferences(activity).getInt("sb", -1));
        assertEquals(row.getSeekBar().formatSummary(5), row.getSummary());

        // Moved again and cancelled: the stored position stays.
        row.outerContainer.performClick();
        row.getSeekBar().seekBar.setProgress(7);
        row.dialog.dialog.findViewById(R.id.drabedexDialog_btnNegative).performClick();
        assertEquals(5, PreferenceManager.getDefaultSharedPreferences(activity).getInt("sb", -1));
    }
}
