/*
 * The default DialogLayout: it inflates the dialog library's drabedex_dialog layout with the
 * dialog's context and keeps the view, so every lookup hits one tree.
 */
package com.drabedex.view.layout;

import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;

import com.drabedex.dialog.R;

public final class DialogLayoutImpl implements DialogLayout
{
	private final Dialog dialog;
	private View layout;

	public DialogLayoutImpl(Dialog dialog)
	{
		this.dialog = dialog;
	}

	@Override
	public View getLayout()
	{
		// Inflated on first use and reused afterwards. The null root means no parent layout params
		// are applied at inflation.
		if (layout == null) layout = LayoutInflater.from(dialog.getContext()).inflate(R.layout.drabedex_dialog, null);
		return layout;
	}

	/**
	 * The layout's XML already gives every view its look; nothing is left to set up.
	 */
	@Override
	public void setupViews()
	{
	}
}
