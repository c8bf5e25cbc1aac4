/*
 * Callback given the builder's custom view before the view is added to the dialog.
 */
package com.drabedex.view;

import android.view.View;

public interface OnViewInflatedListener
{
	void onViewInflated(View view);
}
