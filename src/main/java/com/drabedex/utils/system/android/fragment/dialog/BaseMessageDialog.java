/*
 * Message dialog fragment that reads its title, message and negative-button visibility from its
 * arguments under the static keys. Button labels and outsideCancelable are set through public
 * fields before the dialog is created. The host activity must implement DialogResultListener,
 * which onAttach enforces, and every confirm or cancel from the built dialog goes straight to it
 * together with this fragment.
 */
package com.drabedex.utils.system.android.fragment.dialog;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.text.TextUtils;

import com.drabedex.view.DrabedexDialogBuilder;
import com.drabedex.view.OnConfirmListener;

abstract public class BaseMessageDialog extends DialogFragment {
    public static String titleKey = "KEY_Title";
    public static String messageKey = "KEY_Message";
    protected static String negativeButtonKey = "KEY_ShowNegativeButton";
    private DialogResultListener listener;
    private String title;
    private String message;
    public boolean outsideCancelable;
    public String positiveButtonText;
    public String negativeButtonText;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            listener = (DialogResultListener) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString() + " must implement OnDialogResultListener for dialog tag: " + getTag());
        }
    }

    /**
     * Defaults to showing the button; onCreate overrides it only when the arguments contain the
     * key.
     */
    boolean showNegativeButton = true;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (getArguments() != null) {
            Bundle b = getArguments();
            this.title = b.getString(titleKey);
            this.message = b.getString(messageKey);
            if (b.containsKey(negativeButtonKey))
                showNegativeButton = b.getBoolean(negativeButtonKey);
        }
        super.onCreate(savedInstanceState);
    }

    @SuppressLint("NewApi")
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        // Title and message are read again here, but showNegativeButton keeps the value taken in
        // onCreate.
        if (getArguments() != null) {
            this.title = getArguments().getString(titleKey);
            this.message = getArguments().getString(messageKey);
        }

        dialogBuilder = new DrabedexDialogBuilder(getActivity());
        dialogBuilder.negativeVisible = showNegativeButton;
        // outsideCancelable is passed on as the builder's useThemeBackground flag.
        dialogBuilder.useThemeBackground = outsideCancelable;

        // Null or empty labels, title and message leave the builder's own defaults in place.
        if (!TextUtils.isEmpty(positiveButtonText)) {
            dialogBuilder.positiveText = positiveButtonText;
        }
        if (!TextUtils.isEmpty(negativeButtonText)) {
            dialogBuilder.negativeText = negativeButtonText;
        }

        if (!TextUtils.isEmpty(title)) {
            dialogBuilder.setTitle(title);
        }

        if (!TextUtils.isEmpty(message)) {
            dialogBuilder.message = message;
        }


        dialogBuilder.confirmListener = new OnConfirmListener() {
            @Override
            public void onConfirmed(boolean confirmed) {
                // No lifecycle check guards this call, so each confirm reaches the listener.
                listener.onResult(confirmed, BaseMessageDialog.this);
            }
        };
        return dialogBuilder.build(null);
    }

    private DrabedexDialogBuilder dialogBuilder;
}
