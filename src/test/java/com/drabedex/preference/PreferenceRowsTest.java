/*
 * Tests preference rows inside a FragmentActivity and reads their results back from the default
 * SharedPreferences. The time row must open its picker dialog and save hour and minutes under keys
 * derived from its own key. The text row must survive being saved and restored, both before and
 * during its dialog, without storing text that was never confirmed. A summary given through layout
 * attributes must make the row's summary view visible.
 */
package com.drabedex.preference;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.support.v4.app.FragmentActivity;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.View;

import com.drabedex.abs.ii.pro.R;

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

    /**
     * JUnit creates a new instance for each test method, so every test gets its own activity and
     * preferences handle.
     */
    private final FragmentActivity activity = Robolectric.setupActivity(FragmentActivity.class);
    private final SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(activity);

    @Test
    public void theTimeRowOpensTheTimePickerAndStoresTheSetHourAndMinutes() {
        TimePreference row = new TimePreference(activity, null);
        row.setKey("n_2");

        row.outerContainer.performClick();
        // The dialog is added by a fragment transaction, which only runs once the main looper is
        // idled; without this step, the lookup by tag would find nothing.
        ShadowLooper.idleMainLooper();
        TimePickerDialog dialog = (TimePickerDialog) activity.getSupportFragmentManager().findFragmentByTag("TIMEPICKER_TAG");
        // The listener is called directly with 7:45 instead of turning the dial, and a null view
        // is passed.
        row.onTimeSet(null, 7, 45);

        assertTrue(dialog.isAdded());
        // The stored keys are the row key plus suffixes: "n_2" becomes "n_2_hour_" and
        // "n_2_minutes_". The default of -1 shows when nothing was written.
        assertEquals(7, preferences.getInt("n_2_hour_", -1));
        assertEquals(45, preferences.getInt("n_2_minutes_", -1));
    }

    @Test
    public void theTextRowKeepsOnlyConfirmedTextWhenRecreated() {
        EditTextPreference row = new EditTextPreference(activity, null);
        row.setKey("t");
        row.setInputType(InputType.TYPE_CLASS_NUMBER);
        row.setText("5");
        EditTextPreference recreated = new EditTextPreference(activity, null);
        recreated.setKey("t");

        // Recreated before the dialog was ever opened.
        recreated.onRestoreInstanceState(row.onSaveInstanceState());
        assertEquals("5", preferences.getString("t", null));

        // Recreated while the dialog is open with unconfirmed text.
        row.outerContainer.performClick();
        // The input type set on the row must reach the dialog's EditText.
        assertEquals(InputType.TYPE_CLASS_NUMBER, row.getEditText().getInputType());
        row.getEditText().setText("7");
        // The unconfirmed "7" moves through the saved state into the recreated row's EditText but
        // never into the preferences.
        recreated.onRestoreInstanceState(row.onSaveInstanceState());
        assertEquals("5", preferences.getString("t", null));
        assertEquals("7", recreated.getEditText().getText().toString());
    }

    @Test
    public void aSummaryFromTheLayoutShowsOnTheRow() {
        AttributeSet attrs = Robolectric.buildAttributeSet().addAttribute(R.attr.summary, "Every day").build();
        Preference row = new Preference(activity, attrs);
        // Setting the row as content view attaches it, so its summary view reflects the attribute.
        activity.setContentView(row);

        assertEquals(View.VISIBLE, row.summaryView.getVisibility());
    }
}
