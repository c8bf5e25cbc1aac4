/*
 * A DialogResultCallback with no added members, returned by DialogManagerProvider.
 */
package com.drabedex.utils.system.android.fragment.dialog;

public interface DialogResultManager extends DialogResultCallback {
}
