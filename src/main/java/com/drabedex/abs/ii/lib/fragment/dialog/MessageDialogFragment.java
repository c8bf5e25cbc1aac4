/*
 * Dialog fragment showing a message and a single positive button, with an optional title. Title
 * and message travel in the fragment arguments, so they survive re-creation. They are copied into
 * fields in onCreate and again in onCreateDialog before a DrabedexDialogBuilder assembles the
 * dialog.
 */
package com.drabedex.abs.ii.lib.fragment.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.text.TextUtils;

import com.drabedex.abs.ii.lib.ResourceIds;
import com.drabedex.abs.ii.lib.text.LocalizedStrings;
import com.drabedex.view.DrabedexDialogBuilder;

/** Fragment pokazuje dialog z wiadomością (TextView)
 *  i jednym przyciskiem kończącym dialog.
 */
public final class MessageDialogFragment extends DialogFragment {
    /**
     * Argument keys; the one-argument newInstance stores only messageKey, so title stays null.
     */
    private static String titleKey   = "KEY_Title";
    private static String messageKey = "KEY_Message";

    String title;
    String message;

    private DrabedexDialogBuilder dialog;

    public static final MessageDialogFragment newInstance(String message){
        MessageDialogFragment fragment = new MessageDialogFragment();
        Bundle args = new Bundle(1);
        args.putString(messageKey, message);
        fragment.setArguments(args);
        return fragment;
    }

    public static final MessageDialogFragment newInstance(String title, String message){
        MessageDialogFragment fragment = new MessageDialogFragment();
        Bundle args = new Bundle(2);
        args.putString(titleKey, title);
        args.putString(messageKey, message);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Without arguments the fields keep their current values, which start as null.
        if (getArguments() != null) {
            title = getArguments().getString(titleKey);
            message = getArguments().getString(messageKey);
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        // The fields are refreshed from the arguments right before the dialog is built.
        if (getArguments() != null) {
            title = getArguments().getString(titleKey);
            message = getArguments().getString(messageKey);
        }

        dialog = new DrabedexDialogBuilder(getActivity());
        // Hides the negative button; the positive one uses the localized stsCdhwu string.
        dialog.negativeVisible = false;
        dialog.positiveText = LocalizedStrings.getString(ResourceIds.StringIds.stsCdhwu, getActivity());
        // A null or empty title leaves the builder's title unset.
        if (!TextUtils.isEmpty(title))
            dialog.setTitle(title);
        dialog.message = message;
        return dialog.build(null);
    }
}
