/*
 * Lets a caller swap the dialog's look by supplying another view tree, plus a hook that runs after
 * the text is set.
 */
package com.drabedex.view.layout;

import android.view.View;

/**
 * Supplies the content view of DrabedexDialogBuilder's dialog, holding every drabedexDialog_*
 * view the builder looks up.
 */
public interface DialogLayout
{
	View getLayout();

	/**
	 * Called once the title and message are set, before the buttons are wired.
	 */
	void setupViews();
}
