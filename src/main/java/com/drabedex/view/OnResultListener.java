/*
 * Callback receiving the dialog's stored result code, such as BUTTON_POSITIVE or BUTTON_NEGATIVE.
 */
package com.drabedex.view;

public interface OnResultListener
{
	void onResult(int result);
}
