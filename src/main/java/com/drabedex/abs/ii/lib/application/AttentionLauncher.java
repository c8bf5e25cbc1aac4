/*
 * Decides at startup which one of two blocking dialogs, if any, to show. When isAccepted fails, it
 * records acknowledgedVersion under the preference "a" and shows a non-cancelable ConfigFragment.
 * Only once accepted does it show the attention text, and it keeps doing so until the "attention"
 * flag is set. check never sets that flag itself, so the attention dialog reappears on every check
 * until markAttentionShown is called.
 */
package com.drabedex.abs.ii.lib.application;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.support.v4.app.FragmentActivity;

import com.drabedex.abs.ii.lib.ResourceIds.StringIds;
import com.drabedex.abs.ii.lib.fragment.dialog.ConfigFragment;
import com.drabedex.abs.ii.lib.fragment.dialog.TextDialogFragment;
import com.drabedex.abs.ii.lib.text.LocalizedStrings;
import com.drabedex.utils.system.android.eula.StartupChecker;

public final class AttentionLauncher extends StartupChecker {
    @Override
    protected final String getKey()
    {
        // E.g. an inherited key K becomes K_6.
        return super.getKey() + "_6";
    }
    public static int acknowledgedVersion = 202_0_0;
    String attentionKey =  "attention";
    @Override
    public final void check(FragmentActivity flgLaucher) {

        if(!isAccepted(flgLaucher)) {
            SharedPreferences shPr = PreferenceManager.getDefaultSharedPreferences(flgLaucher);
            SharedPreferences.Editor ed    = shPr.edit();
            ed.putInt("a", acknowledgedVersion);
            // commit writes synchronously, so the value is stored before the dialog appears.
            ed.commit();

            ConfigFragment fragmentConfig = new ConfigFragment();
            fragmentConfig.setCancelable(false);
            fragmentConfig.show(flgLaucher.getSupportFragmentManager(), "launcher_a");
        }
        else if(!isAttentionShown(flgLaucher))
        {
            TextDialogFragment attention = TextDialogFragment.newInstance(
                    LocalizedStrings.getString(StringIds.uiflgz_qtivhqmdu, flgLaucher),
                    LocalizedStrings.getString(StringIds.uiflgz_qtivhqmdu_isfg, flgLaucher));

            attention.setCancelable(false);
            // The back button cannot dismiss the dialog, while the outsideCancelable field is set
            // for TextDialogFragment to read.
            attention.outsideCancelable = true;
            attention.show(flgLaucher.getSupportFragmentManager(), "b");
        }
    }
    public static boolean isAttentionShown(Context context)
    {
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        // Defaults to false, so a fresh install shows the attention dialog after acceptance.
        boolean res = sharedPreferences.getBoolean("attention", false);
        return res;
    }
    public static void markAttentionShown(Context context)
    {
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean("attention", true);
        editor.commit();
    }
}
