/*
 * Receives whether a dialog was confirmed, along with the dialog fragment reporting it.
 */
package com.drabedex.utils.system.android.fragment.dialog;

import android.support.v4.app.DialogFragment;

public interface DialogResultListener {
    void onResult(boolean confirmed, DialogFragment dialog);
}
