/*
 * Exercises TimePicker and the PickerView wheel under Robolectric. The tests cover keeping the
 * hour when switching between 12 and 24 hours, building minutes from keypad digits, and telling a
 * double tap from two distant taps. They also cover flinging the wheel with a short fast swipe and
 * drawing a picker that has no adapter. Touch events are made by the touch helper, with positions
 * given as fractions of the view's size so they do not depend on pixel dimensions. Tests that
 * touch or draw first attach the picker and idle the looper so it has a real size.
 */
package com.drabedex.preference;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.drabedex.preference.time.TimePicker;
import com.drabedex.ui.picker.PickerInput;
import com.drabedex.ui.picker.PickerView;
import com.drabedex.ui.picker.keyboard.KeyboardView;
import com.drabedex.ui.picker.number.NumberPicker;
import com.drabedex.view.ResourceIds;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TimePickerTest {

    private final Activity activity = Robolectric.setupActivity(Activity.class);

    @Test
    public void switchingBetween12And24HoursKeepsTheHourOnTheWheel() {
        // Built at 15:30 with false as the mode flag, so switching to 24 hours must show 15 itself
        // on the hour wheel.
        TimePicker picker = new TimePicker(activity, 15, 30, false);
        NumberPicker hour = picker.findViewById(PreferenceResources.Ids.timepicker_npHour);

        picker.set24TimeMode(true);

        assertEquals(15, hour.getValue().intValue());

        // Back in 12-hour mode the wheel keeps the hour chosen on it.
        hour.setSelectedValue(9);
        // Switching back to 12 hours must leave the 9 that was chosen on the wheel, not reconvert
        // the earlier 15.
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
        // The selection index and the active input are set by hand, so keypad digits go to the
        // minutes input without a tap; the index is set first so it matches the input being
        // activated.
        keyboard.keyInput.selection.index = keyboard.keyInput.inputs.indexOf(input);
        keyboard.keyInput.selection.activate(input);

        // Digits add up left to right: 4 gives 4, then 2 gives 42.
        keyboard.findViewById(ResourceIds.ViewIds.key_4).performClick();
        keyboard.findViewById(ResourceIds.ViewIds.key_2).performClick();

        assertEquals(42, minutes.getValue().intValue());
    }

    private static void touch(View view, long time, int action, float x, float y) {
        // x and y are fractions of the view's width and height, so 0.5f is the centre; downTime
        // equals eventTime for every event.
        view.dispatchTouchEvent(MotionEvent.obtain(time, time, action, view.getWidth() * x, view.getHeight() * y, 0));
    }

    @Test
    public void aSecondTapFarFromTheFirstIsNoDoubleTap() {
        TimePicker picker = new TimePicker(activity, 10, 0, true);
        activity.setContentView(picker);
        // Idling lets layout run, so getWidth and getHeight are non-zero when the touch positions
        // are scaled.
        ShadowLooper.idleMainLooper();
        NumberPicker minutes = picker.findViewById(PreferenceResources.Ids.timepicker_npMinutes);
        KeyboardView keyboard = picker.findViewById(PreferenceResources.Ids.timepicker_keyboard);
        long now = SystemClock.uptimeMillis();

        // Top left, then bottom right of the 64x140 wheel: further apart than the double-tap slop.
        touch(minutes, now, MotionEvent.ACTION_DOWN, 0.1f, 0.12f);
        touch(minutes, now + 50, MotionEvent.ACTION_UP, 0.1f, 0.12f);
        // The second down comes 100 ms after the first, inside double-tap timing, so only the
        // distance can rule out a double tap.
        touch(minutes, now + 100, MotionEvent.ACTION_DOWN, 0.9f, 0.88f);

        // A null selection shows that no input was selected for the keyboard, so no double tap was
        // recognised.
        assertNull(keyboard.keyInput.selection.input);
    }

    @Test
    public void aFastVerticalSwipeFlingsTheWheelOn() {
        TimePicker picker = new TimePicker(activity, 10, 0, true);
        activity.setContentView(picker);
        ShadowLooper.idleMainLooper();
        NumberPicker minutes = picker.findViewById(PreferenceResources.Ids.timepicker_npMinutes);
        long now = SystemClock.uptimeMillis();

        // A 14 px drag in 20 ms, less than one 28 px element: a snap alone would come back to 0.
        touch(minutes, now, MotionEvent.ACTION_DOWN, 0.5f, 0.4f);
        touch(minutes, now + 10, MotionEvent.ACTION_MOVE, 0.5f, 0.45f);
        touch(minutes, now + 20, MotionEvent.ACTION_UP, 0.5f, 0.5f);
        // Three seconds lets the fling and any snap that follows finish before the value is read.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);

        // A value of 0 would mean the wheel only snapped back to where it started.
        assertNotEquals(0, minutes.getValue().intValue());
    }

    @Test
    public void aPickerWithoutAnAdapterDraws() {
        PickerView<Integer> picker = new PickerView<>(activity, null);
        activity.setContentView(picker);
        // The layout gives 100 by 100 bounds; the test passes as long as drawing with no adapter
        // throws nothing.
        picker.layout(0, 0, 100, 100);

        picker.draw(new Canvas(Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888)));
    }
}
