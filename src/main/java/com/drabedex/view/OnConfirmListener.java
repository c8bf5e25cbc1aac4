/*
 * Callback receiving whether the builder's dialog closed through its positive button.
 */
package com.drabedex.view;

public interface OnConfirmListener
{
	void onConfirmed(boolean result);
}
