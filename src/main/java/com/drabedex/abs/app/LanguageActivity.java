/*
 * Language picker for the first run, configured through the hooks of LanguageChooserActivity.
 * Labels and codes come from two localized arrays, the current code comes from the saved app
 * locale, and the two target activities come from the application config. On selection the code is
 * stored under "bd", cached strings are dropped and the locale is reapplied, then "be_2" is set.
 * startNextActivity sends the user to WelcomeActivity until the tutorial flag is set.
 */
package com.drabedex.abs.app;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v4.content.ContextCompat;
import android.view.Window;
import android.view.WindowManager;

import com.drabedex.abs.ii.lib.ResourceIds.Arrays;
import com.drabedex.abs.ii.lib.ResourceIds.Colors;
import com.drabedex.abs.ii.lib.ResourceIds.Drawables;
import com.drabedex.abs.ii.lib.ResourceIds.StringIds;
import com.drabedex.abs.ii.lib.application.AbsApplication;
import com.drabedex.abs.ii.lib.settings2.FirstRunPrefs;
import com.drabedex.abs.ii.lib.settings2.LanguagePrefs;
import com.drabedex.abs.ii.lib.text.LocalizedStrings;
import com.drabedex.abs.ii.lib.typeface.TypefaceManager;
import com.drabedex.utils.language.LanguageChooserActivity;
import com.drabedex.utils.system.android.activity.ActivityTransitions;
import com.drabedex.view.style.ButtonStyler;

public class LanguageActivity extends LanguageChooserActivity
{
    @Override
    protected final Class<?> getUnsupportedActivityClass() {
        // Both targets are read from the application's config at call time rather than fixed here.
        return AbsApplication.getInstance().appConfig.getSettingsActivity();
    }

    @Override
    protected final Class<?> getSupportedActivityClass() {
        return AbsApplication.getInstance().appConfig.getMainActivity();
    }

    @Override
    protected final String[] getLanguageEntries() {
        // Labels and codes are read from two separate arrays through getStringArray2.
        return LocalizedStrings.getStringArray2(Arrays.rvfidtfbeTiukwahkitnk, this);
    }

    @Override
    protected final String[] getLanguageValues() {
        return LocalizedStrings.getStringArray2(Arrays.rvfidtfbeTiukwahkitnkVebutj, this);
    }

    @Override
    protected final String getCurrentLanguageCode() {
        return LanguagePrefs.getAppLocale(this).getLanguage();
    }

    @Override
    protected final void onLanguageSelected() {
        // The order matters: save the new code, drop cached strings so later lookups are not
        // served in the old language, then apply the locale. Each write commits synchronously.
        PreferenceManager.getDefaultSharedPreferences(this).edit().putString("bd", languageSelector.getSelectedLanguageCode()).commit();
        LocalizedStrings.clearCache();
        LocalizedStrings.applyLocale(this);
        PreferenceManager.getDefaultSharedPreferences(this).edit().putBoolean("be_2", true).commit();
    }

    @Override
    protected final void applyTransition() {
        ActivityTransitions.applyOpenTransition(this);
    }

    @Override
    protected final boolean isSupportedDevice() {
        return FirstRunPrefs.isSupportedDevice(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set ahead of super.onCreate so the value is already in place while the superclass's
        // creation code runs.
        showToolbar = true;
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
        {
            Window window = getWindow();
            // setStatusBarColor takes effect only when the window draws system-bar backgrounds and
            // translucent status is cleared. Both calls need API 21.
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.setStatusBarColor(ContextCompat.getColor(this, Colors.rbx_gkedgt_mqeibjbfr));
        }


        super.onCreate(savedInstanceState);

        // This runs after super.onCreate because the support action bar is set up there.
        getSupportActionBar().setBackgroundDrawable(ContextCompat.getDrawable(this, Drawables.rbx_svxyocsuo_qhtklrgnrt));
        setTitle(LocalizedStrings.getString(StringIds.jeytagki_jz_xteszcftahrLacxoxkt, this));

        languageSelector.setTheme(TypefaceManager.getInstance(this));
        languageSelector.setUpdatedLanguageCodes(new String[]{"zh-rTW"});

        // confirmButton is styled only here, after super.onCreate has created the views.
        ButtonStyler.apply(confirmButton, false, this);
    }

    @Override
    protected final void startNextActivity() {
            // Until the tutorial is marked shown, the user goes to WelcomeActivity instead. finish
            // removes this screen, so back does not return to it.
            if(!FirstRunPrefs.isTutorialShown(this))
            {
                startActivity(new Intent(this, WelcomeActivity.class));
                finish();
            }
            else
                super.startNextActivity();
    }

}
