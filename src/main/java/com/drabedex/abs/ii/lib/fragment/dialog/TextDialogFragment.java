/*
 * Factory for a BaseMessageDialog that stores the title and message in its arguments under the
 * base class's titleKey and messageKey; display comes from BaseMessageDialog.
 */
package com.drabedex.abs.ii.lib.fragment.dialog;

import android.os.Bundle;

import com.drabedex.utils.system.android.fragment.dialog.BaseMessageDialog;

public final class TextDialogFragment  extends BaseMessageDialog {
    public static TextDialogFragment newInstance(String title, String message){
        TextDialogFragment dialog = new TextDialogFragment();
        Bundle args = new Bundle(2);
        args.putString(titleKey, title);
        args.putString(messageKey, message);
        dialog.setArguments(args);
        return dialog;
    }
}
