/*
 * Implemented by an activity to hand MessageDialog its dialog result manager.
 */
package com.drabedex.utils.system.android.fragment.dialog;

public interface DialogManagerProvider {
    DialogResultManager getDialogManager();
}
