/*
 * Checks that two dialog types each put the positive text on the positive button and the negative
 * text on the negative one. TextDialogFragment gets its texts through public fields, and
 * MessageDialog gets them through a parcelable Params in its arguments. Both are shown in turn in
 * the same Robolectric host activity, and their buttons are read back by shared ids.
 */
package com.drabedex.utils.system.android.fragment.dialog;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.widget.TextView;

import com.drabedex.abs.ii.lib.fragment.dialog.TextDialogFragment;
import com.drabedex.dialog.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MessageDialogsTest {

    /**
     * Gives the dialogs a host that is also a DialogResultListener. Its onResult does nothing,
     * because the test only reads labels.
     */
    public static class Host extends FragmentActivity implements DialogResultListener {
        @Override
        public void onResult(boolean confirmed, DialogFragment dialog) {
        }
    }

    @Test
    public void eachCustomButtonTextLabelsItsOwnButton() {
        FragmentActivity host = Robolectric.buildActivity(Host.class).setup().get();
        TextDialogFragment text = TextDialogFragment.newInstance("Title", "Message");
        // The two texts differ, so swapped buttons would fail both assertions.
        text.positiveButtonText = "Yes";
        text.negativeButtonText = "No";
        MessageDialog.Params params = new MessageDialog.Params();
        params.positiveButtonText = "Yes";
        params.negativeButtonText = "No";
        MessageDialog message = new MessageDialog();
        Bundle args = new Bundle();
        // MessageDialog gets its texts through this parcelable argument rather than through
        // fields.
        args.putParcelable("ARG_FRAGMENT_PARAMS", params);
        message.setArguments(args);

        for (DialogFragment dialog : new DialogFragment[]{text, message}) {
            // Each dialog is tagged with its own class name, so the two shows don't share a tag.
            dialog.show(host.getSupportFragmentManager(), dialog.getClass().getSimpleName());
            // FragmentTransaction commits run later on the main thread. Draining the looper lets
            // the dialog be created, so getDialog() and its views are ready to read.
            shadowOf(Looper.getMainLooper()).idle();
            // Both dialogs are looked up by the same button ids, so both layouts must use them.
            // The TextView cast also covers a Button.
            assertEquals("Yes", ((TextView) dialog.getDialog().findViewById(R.id.drabedexDialog_btnPositive)).getText().toString());
            assertEquals("No", ((TextView) dialog.getDialog().findViewById(R.id.drabedexDialog_btnNegative)).getText().toString());
        }
    }
}
