package com.drabedex.preference;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.support.v4.app.FragmentActivity;

import com.sleepbot.datetimepicker.time.TimePickerDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PreferenceRowsTest {

    private final FragmentActivity activity = Robolectric.setupActivity(FragmentActivity.class);
    private final SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(activity);

    @Test
    public void theTimeRowOpensTheTimePickerAndStoresTheSetHourAndMinutes() {
        TimePreference row = new TimePreference(activity, null);
        row.setKey("n_2");

        row.outerContainer.performClick();
        ShadowLooper.idleMainLooper();
        TimePickerDialog dialog = (TimePickerDialog) activity.getSupportFragmentManager().findFragmentByTag("TIMEPICKER_TAG");
        row.onTimeSet(null, 7, 45);

        assertTrue(dialog.isAdded());
        assertEquals(7, preferences.getInt("n_2_hour_", -1));
        assertEquals(45, preferences.getInt("n_2_minutes_", -1));
    }
}
