package com.drabedex.view;

import android.content.DialogInterface;

/**
 * The results DrabedexDialogBuilder reports to its OnResultListener.
 */
public final class DialogResult
{
	public static final int POSITIVE = DialogInterface.BUTTON_POSITIVE;
	public static final int NEGATIVE = DialogInterface.BUTTON_NEGATIVE;
}
