/*
 * Builds a non-cancelable two-button alert whose title, message and button labels all depend on
 * the static AppFlags. The positive button reports the computed state to the subclass through
 * onResult. The negative button closes the hosting activity unless the state is full. Subclasses
 * supply the message text and header and button texts.
 */
package com.drabedex.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;

public abstract class ConfirmDialogFragment extends DialogFragment implements DialogTexts
{
	protected abstract String messageFor(int restartMessageRes);
	
	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState)
	{
		// premium alone makes the state full; otherwise both enabled and reviewed must be true.
		final boolean full = (AppFlags.enabled && AppFlags.reviewed) || AppFlags.premium;
		
		final AlertDialog alert = new AlertDialog.Builder(getActivity()).create();
		// Without the back button or outside touch, the dialog can only be closed through one of
		// the two buttons below.
		alert.setCancelable(false);

		if (AppFlags.premium)
			alert.setTitle(getHeaderTitle());
		else if (full)
			alert.setTitle(getHeaderSubtitle());
		else
			alert.setTitle(getHeaderDetail());

		if (AppFlags.messageRes != 0)
		{
			if ( AppFlags.premium && AppFlags.versionOffset != 0)
			{
				// Stays 0 if the package lookup throws, so the suffix is then just versionOffset;
				// with versionCode 7 and versionOffset 3 the message ends in " 10".
				int versionCode = 0;
				try
				{
					versionCode = getActivity().getPackageManager().getPackageInfo(getActivity().getPackageName(), 0).versionCode;
				}
				catch(Exception ex){}
				alert.setMessage(messageFor(AppFlags.messageRes) + 
					" " + (versionCode + AppFlags.versionOffset));
			}
			else
				alert.setMessage(messageFor(AppFlags.messageRes));
		}

		alert.setButton(DialogInterface.BUTTON_POSITIVE, full ? getButtonText() :  getFooterText(),
				new DialogInterface.OnClickListener()
				{
					@Override
					public void onClick(DialogInterface dialog, int which)
					{
						alert.dismiss();
						// Receives the full value captured when the dialog was built, not the
						// flags as they are at click time.
						onResult(full);
					}
				});

		alert.setButton(DialogInterface.BUTTON_NEGATIVE, full ? getOptionText() : getAboutText(),
				new DialogInterface.OnClickListener()
				{
					@Override
					public void onClick(DialogInterface dialog, int which)
					{
						alert.dismiss();
						// When the state is not full, declining also ends the activity that hosts
						// the dialog.
						if (!full)
							getActivity().finish();
					}
				});

		alert.show();

		return alert;
	}

	protected abstract void onResult(boolean yes);
}
