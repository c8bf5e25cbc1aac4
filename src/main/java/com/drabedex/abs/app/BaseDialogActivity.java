/*
 * Gates entry to the app behind a non-cancelable text dialog, then routes the user to the tutorial
 * screen or to the superclass's main launch. The superclass drives the flow through createChecker,
 * isCheckEnabled, onResult, onDenied and launchMain. onResult steps in only when the superclass
 * rejects a result with IllegalArgumentException and the fragment carries TAG. Accepting stores a
 * timestamp, marks the dialog shown and launches; declining finishes the activity. launchMain
 * tests the shown flag before the tutorial flag, so it never opens WelcomeActivity before the
 * dialog has been accepted.
 */
package com.drabedex.abs.app;

import android.content.Intent;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v4.app.DialogFragment;

import com.drabedex.abs.ii.lib.ResourceIds.Layouts;
import com.drabedex.abs.ii.lib.ResourceIds.StringIds;
import com.drabedex.abs.ii.lib.application.AttentionLauncher;
import com.drabedex.abs.ii.lib.settings2.FirstRunPrefs;
import com.drabedex.abs.ii.lib.text.LocalizedStrings;
import com.drabedex.abs.ii.lib.fragment.dialog.TextDialogFragment;
import com.drabedex.utils.system.android.activity.ActivityTransitions;
import com.drabedex.utils.system.android.activity.launcher.LauncherActivity;
import com.drabedex.utils.system.android.eula.StartupChecker;

public abstract class BaseDialogActivity extends LauncherActivity
{
    /**
     * Fragment tag used both when showing the dialog and when recognising its result in onResult.
     */
    private static final String TAG = "b";

    @Override
    public final StartupChecker createChecker() {
        return new AttentionLauncher();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(Layouts.rbx_svxyvxks_ppbecmej);
    }

    @Override
    public final void onResult(boolean resultType, DialogFragment fragment) {
        try
        {
            // The superclass gets the first chance at every result. Only an
            // IllegalArgumentException from it leads to the TAG check, and a result with any other
            // tag is rethrown unchanged.
            super.onResult(resultType, fragment);
        }
        catch (IllegalArgumentException e)
        {
            if(TAG.equals(fragment.getTag()))
                if(resultType)
                {
                    // commit writes synchronously, so the timestamp is stored before the next
                    // activity starts.
                    PreferenceManager.getDefaultSharedPreferences(this).edit().putLong("bb",  System.currentTimeMillis()).commit();
                    AttentionLauncher.markAttentionShown(this);
                    // markAttentionShown has just run, so launchMain now passes its first check
                    // and goes on to the tutorial check.
                    if(!wasLaunched()) markFirstLaunchAndStart(); else launchMain();
                }
                else
                {
                    finish();
                    ActivityTransitions.applyCloseTransition(this);
                }
            else throw e;
        }
    }

    @Override
    public final boolean isCheckEnabled() {
        // The check is reported as enabled only after the dialog has been accepted, because it
        // returns the same flag that markAttentionShown sets.
        return AttentionLauncher.isAttentionShown(this);
    }

    @Override
    public final boolean useAlternateTarget() {
        return FirstRunPrefs.isSupportedDevice(this);
    }

    @Override
    public final void launchMain()
    {
        if(!AttentionLauncher.isAttentionShown(this))
            showAttentionDialog();
        else if(!FirstRunPrefs.isTutorialShown(this))
        {
            startActivity(new Intent(this, WelcomeActivity.class));
            finish();
        }
        else
            super.launchMain();
    }

    private void showAttentionDialog()
    {
        TextDialogFragment dialog = TextDialogFragment.newInstance(
                LocalizedStrings.getString(StringIds.uiflgz_qtivhqmdu, this),
                LocalizedStrings.getString(StringIds.uiflgz_qtivhqmdu_isfg, this));
        dialog.setCancelable(false);
        dialog.outsideCancelable = true;
        dialog.show(getSupportFragmentManager(), TAG);
    }

    @Override
    public final String getPrefKey() {
        // The "_10" suffix keeps this activity's stored value apart from the one under the
        // superclass's plain key.
        return super.getPrefKey() + "_10";
    }

    @Override
    public final Class<?> getNextActivity() {
        return LanguageActivity.class;
    }

    @Override
    public final void onDenied() {
        // A denial shows the dialog again instead of closing the activity.
        showAttentionDialog();
    }
}
