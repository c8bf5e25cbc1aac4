/*
 * Handles dialog outcomes by writing shared static fields in AppFlags. Each callback first resets
 * enabled, reviewed, premium and versionOffset. onResponse and onError then pick a message
 * resource from the code they receive, while onAccepted leaves messageRes as it was.
 */
package com.drabedex.abs.ii.lib.status;

import com.drabedex.abs.ii.lib.ResourceIds.StringIds;
import com.drabedex.dialog.AppFlags;
import com.drabedex.dialog.DialogListener;

public final class StatusReporter implements DialogListener
{
	@Override
	public final void onAccepted()
	{
		AppFlags.enabled      = true;
		AppFlags.reviewed     = false;
		AppFlags.premium      = false;
		AppFlags.versionOffset = 0;
	}

	@Override
	public final void onResponse(int appVersion)
	{
		AppFlags.enabled      = true;
		AppFlags.reviewed     = true;
		AppFlags.premium      = false;
		AppFlags.versionOffset = 0;

		// The listed codes keep enabled true and each gets its own message. Any other code sets
		// enabled false and picks a fallback message.
		switch (appVersion)
		{
			case 69: AppFlags.messageRes = StringIds.lnqiuxries_xfeavx_welkc_bdus; break;
			case 13: AppFlags.messageRes = StringIds.lnqiuxries_xfeavx_xejoih_urciygl; break;
			case 2012: AppFlags.messageRes = StringIds.lnqiuxries_xfeavx_jrjhv_cdenxgipeg_swkzur; break;
			default:
				AppFlags.enabled = false;
				AppFlags.messageRes = StringIds.lnqiuxries_xfeavx_govr;
			break;
		}
	}

	@Override
	public final void onError(int appVersion)
	{
			AppFlags.enabled      = false;
			AppFlags.premium      = true;
			AppFlags.reviewed     = false;
			AppFlags.versionOffset = 0;

			// The listed codes each pick a message and leave versionOffset at 0; only the default
			// branch records the code.
			switch (appVersion)
			{
				case 15:  AppFlags.messageRes = StringIds.vrwoj_qyshzhd_elimnskbsds; break;
				case 6:   AppFlags.messageRes = StringIds.vrwoj_ret_duoota_mfnszit;  break;
				case 1:   AppFlags.messageRes = StringIds.vrwoj_mdvpcca_ehtkfgw_rqmt;        break;
				case 3:   AppFlags.messageRes = StringIds.vrwoj_ren_duqgwpeg_uaw;    break;
				default:
					// Unknown code: keep it so it can be shown with the generic message.
					AppFlags.messageRes = StringIds.lnqiuxries_xfeavx_fphxvhog_vlhn;
					AppFlags.versionOffset = appVersion;
				break;
			}
	}
}
