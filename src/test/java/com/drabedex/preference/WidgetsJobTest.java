/*
 * Covers widgets under Robolectric: the Timer duration picker's clamping and column hiding, and
 * the SeekBarPreference row storing a one-based position only when its dialog is confirmed. It
 * also checks that DrabedexDialogBuilder accepts a styled button label. Finally, it checks that a
 * flat RippleButton with no shape counts one click per tap despite a cancelled touch, and draws
 * nothing after a later cancel. Every test runs in a fresh FragmentActivity and talks to the
 * widget directly or through the buttons of its dialog.
 */
package com.drabedex.preference;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.preference.PreferenceManager;
import android.text.Html;
import android.support.v4.app.FragmentActivity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;

import com.drabedex.dialog.R;
import com.drabedex.preference.time.Timer;
import com.drabedex.view.DrabedexDialogBuilder;
import com.drabedex.view.ripple.RippleButton;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/** The widgets no screen uses yet (the month calendar and the time picker have their own tests). */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class WidgetsJobTest {

    private final FragmentActivity activity = Robolectric.setupActivity(FragmentActivity.class);

    @Test
    public void theDurationPickerShowsAndClampsItsColumns() {
        // The second and fifth constructor arguments come back from getMinutes and getMillis.
        Timer timer = new Timer(activity, 1, 5, 30, 500);
        activity.setContentView(timer);
        assertEquals(5, timer.getMinutes());
        assertEquals(500, timer.getMillis());

        // Seventy-five seconds is clamped to 59, not carried over into the minutes.
        timer.setSeconds(75);
        assertEquals(59, timer.getSeconds());
        // A maximum of 0 minutes hides the minutes column completely, with GONE rather than
        // INVISIBLE.
        timer.setMaxMinutes(0);
        assertEquals(View.GONE, timer.findViewById(PreferenceResources.Ids.timer_layMinutes).getVisibility());
    }

    @Test
    public void theSeekBarRowStoresThePositionPickedInItsDialog() {
        SeekBarPreference row = new SeekBarPreference(activity, null);
        row.setKey("sb");
        row.setMaxValue(9);

        row.outerContainer.performClick();
        // Progress is set on the inner seekBar while the dialog is open; nothing is stored until
        // the positive button is pressed.
        row.getSeekBar().seekBar.setProgress(4);
        row.dialog.dialog.findViewById(R.id.drabedexDialog_btnPositive).performClick();

        // Not zero-based: progress 4 is position 5.
        assertEquals(5, PreferenceManager.getDefaultSharedPreferences(activity).getInt("sb", -1));
        // The summary is formatted from the stored position 5, not from the raw progress 4.
        assertEquals(row.getSeekBar().formatSummary(5), row.getSummary());

        // Moved again and cancelled: the stored position stays.
        row.outerContainer.performClick();
        row.getSeekBar().seekBar.setProgress(7);
        // The negative button drops progress 7, so the earlier 5 must remain.
        row.dialog.dialog.findViewById(R.id.drabedexDialog_btnNegative).performClick();
        assertEquals(5, PreferenceManager.getDefaultSharedPreferences(activity).getInt("sb", -1));
    }

    @Test
    public void aDialogWithAStyledButtonLabelBuilds() {
        DrabedexDialogBuilder builder = new DrabedexDialogBuilder(activity);
        // The label is a Spanned with bold markup; toString on the resulting button text drops the
        // styling, so only "Save" is compared.
        builder.positiveText = Html.fromHtml("<b>Save</b>");

        Button positive = builder.build(null).findViewById(R.id.drabedexDialog_btnPositive);

        assertEquals("Save", positive.getText().toString());
    }

    /**
     * Native graphics mode makes drawing into a Bitmap produce real pixels, which the getPixel
     * check at the end relies on.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aFlatRippleButtonWithoutAShapeClicksOnceATapAndShowsNothingAfterACancel() {
        // No rippleShape and no rippleStyle: the ripple takes a plain rectangle.
        RippleButton button = new RippleButton(activity,
                Robolectric.buildAttributeSet().addAttribute(com.drabedex.view.R.attr.rippleFlat, "true").build());
        // A one-element array lets the lambda change the count.
        int[] clicks = {0};
        button.setOnClickListener(v -> clicks[0]++);
        activity.setContentView(button);
        ShadowLooper.idleMainLooper();
        Bitmap shown = Bitmap.createBitmap(button.getWidth(), button.getHeight(), Bitmap.Config.ARGB_8888);
        button.draw(new Canvas(shown));

        // A cancelled touch, then a tap 50 ms later, while that ripple would still be growing.
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_CANCEL, MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            // Every event is at (10, 10) with time 0, and the looper advances 50 ms after each, so
            // the tap lands while the cancelled touch's ripple would still be running.
            button.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 10, 10, 0));
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
        }
        // Five seconds lets every ripple animation finish; exactly one click means the cancelled
        // touch added none and the tap added one.
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        assertEquals(1, clicks[0]);

        // Once a touch is cancelled, the flat shape is not drawn.
        button.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
        button.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_CANCEL, 10, 10, 0));
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        // The bitmap is cleared to transparent 0 and only the ripple drawable is drawn, so a
        // centre pixel of 0 means nothing was painted.
        shown.eraseColor(0);
        button.getRippleDrawable().draw(new Canvas(shown));
        assertEquals(0, shown.getPixel(button.getWidth() / 2, button.getHeight() / 2));
    }
}
