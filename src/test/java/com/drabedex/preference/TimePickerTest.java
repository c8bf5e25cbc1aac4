package com.drabedex.preference;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.Application;

import com.drabedex.preference.time.TimePicker;
import com.drabedex.ui.picker.PickerInput;
import com.drabedex.ui.picker.keyboard.KeyboardView;
import com.drabedex.ui.picker.number.NumberPicker;
import com.drabedex.view.ResourceIds;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TimePickerTest {

    private final Activity activity = Robolectric.setupActivity(Activity.class);

    @Test
    public void switchingBetween12And24HoursKeepsTheHourOnTheWheel() {
        TimePicker picker = new TimePicker(activity, 15, 30, false);
        NumberPicker hour = picker.findViewById(PreferenceResources.Ids.timepicker_npHour);

        picker.set24TimeMode(true);

        assertEquals(15, hour.getValue().intValue());

        // Back in 12-hour mode the wheel keeps the hour chosen on it.
        hour.setSelectedValue(9);
        picker.set24TimeMode(false);
        assertEquals(9, hour.getValue().intValue());
    }

    @Test
    public void keypadDigitsBuildTheMinutesNumber() {
        TimePicker picker = new TimePicker(activity, 10, 0, true);
        activity.setContentView(picker);
        NumberPicker minutes = picker.findViewById(PreferenceResources.Ids.timepicker_npMinutes);
        KeyboardView keyboard = picker.findViewById(PreferenceResources.Ids.timepicker_keyboard);
        PickerInput input = minutes.getPickerInput();
        keyboard.keyInput.selection.index = keyboard.keyInput.inputs.indexOf(input);
        keyboard.keyInput.selection.activate(input);

        keyboard.findViewById(ResourceIds.ViewIds.key_4).performClick();
        keyboard.findViewById(ResourceIds.ViewIds.key_2).performClick();

        assertEquals(42, minutes.getValue().intValue());
    }
}
