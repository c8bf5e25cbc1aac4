/*
 * Package-private callback taking a dialog's tag, its result and an extra payload.
 */
package com.drabedex.utils.system.android.fragment.dialog;

interface DialogResultCallback {
    void onDialogResult(DialogTag dialogTag, Object result, Object extra);
}
