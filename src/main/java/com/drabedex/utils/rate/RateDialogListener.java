/*
 * Handles the result of a rating prompt by recording the choice in private SharedPreferences:
 * rating sets a flag and opens the app's store page, remind-later stores a backdated timestamp,
 * and declining sets the same flag as rating.
 */
package com.drabedex.utils.rate;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.support.v4.app.FragmentActivity;

import com.drabedex.view.OnResultListener;

import java.util.Calendar;

public final class RateDialogListener implements OnResultListener {
    final RateDialog rateDialog;
    /**
     * Fixed at 7; only the neutral branch reads it, and it uses half.
     */
    final int reminderDays;
    final FragmentActivity activity;
    final String packageName;

    public RateDialogListener(RateDialog rateDialog, FragmentActivity activity, String packageName) {
        this.rateDialog = rateDialog;
        this.reminderDays = 7;
        this.activity = activity;
        this.packageName = packageName;
    }

    // -1: rate now, -3: remind later, -2: no thanks
    @Override
    public final void onResult(int which) {
        // Each branch only stages its edits; the final commit writes them.
        SharedPreferences.Editor editor = this.activity.getSharedPreferences("abcd_2", Context.MODE_PRIVATE).edit();
        if(DialogInterface.BUTTON_POSITIVE == which) {
            // Committed at once, before any activity starts, so the flag is saved even if opening
            // the store page throws.
            editor.putBoolean("abcde_2", true).commit();

            try {
                boolean amazonManufacturer = "Amazon".equalsIgnoreCase(Build.MANUFACTURER);
                boolean amazonDevice = false;
                // A match on either the manufacturer or the brand, ignoring case, selects the
                // vendor store's web link instead of the market: URI.
                if(amazonManufacturer || "Amazon".equalsIgnoreCase(Build.BRAND)) {
                    amazonDevice = true;
                }

                if(amazonDevice) {
                    Intent amazonIntent = new Intent("android.intent.action.VIEW", Uri.parse(String.format("http://www.amazon.com/gp/mas/dl/android?p=%s", this.packageName)));
                    this.activity.startActivity(amazonIntent);
                } else {
                    Intent marketIntent = new Intent("android.intent.action.VIEW", Uri.parse(String.format("market://details?id=%s", this.packageName)));
                    this.activity.startActivity(marketIntent);
                }
            } catch (Exception e) {
                // Any exception from building or starting the intent, such as no activity handling
                // the market: scheme, falls back to an https page for the same package.
                Intent webIntent = new Intent("android.intent.action.VIEW", Uri.parse(String.format("https://market.android.com/details?id=%s", this.packageName)));
                this.activity.startActivity(webIntent);
            }
        } else if(DialogInterface.BUTTON_NEUTRAL == which) {
            // Integer division makes 7 / 2 = 3, so this stores the current time minus 259,200,000
            // ms, three days earlier.
            editor.putLong("abcdefg", Calendar.getInstance().getTimeInMillis() - (long)(this.reminderDays / 2) * 24L * 60L * 60L * 1000L);
        } else if(DialogInterface.BUTTON_NEGATIVE == which) {
            editor.putBoolean("abcde_2", true);
        }

        // Writes the staged neutral or negative edit; for any other value of which nothing was
        // staged.
        editor.commit();
    }
}
