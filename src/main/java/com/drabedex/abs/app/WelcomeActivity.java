/*
 * First-run text-to-speech setup screen built on InitTtsActivity. It supplies a CountdownConfig as
 * the locale store, a CountdownTtsTask as the initializer and a default text taken from
 * LanguageNames for "az". onDone closes the screen, opens the main or the settings activity
 * depending on FirstRunPrefs.isSupportedDevice, and stores "bi" as true. Back also runs onDone, so
 * leaving the screen by either route continues the startup flow.
 */
package com.drabedex.abs.app;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v4.content.ContextCompat;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.view.Window;
import android.view.WindowManager;

import com.drabedex.abs.ii.lib.ResourceIds.Colors;
import com.drabedex.abs.ii.lib.ResourceIds.Drawables;
import com.drabedex.abs.ii.lib.application.AbsApplication;
import com.drabedex.abs.ii.lib.countdown.CountdownConfig;
import com.drabedex.abs.ii.lib.countdown.CountdownTtsTask;
import com.drabedex.abs.ii.lib.countdown.LanguageNames;
import com.drabedex.abs.ii.lib.settings2.FirstRunPrefs;
import com.drabedex.abs.ii.lib.text.LocalizedStrings;
import com.drabedex.abs.ii.lib.typeface.TypefaceManager;
import com.drabedex.task.countdown.CountdownResources;
import com.drabedex.task.countdown.settings.tts.TtsInitializer;
import com.drabedex.task.countdown.speech.LocalePreference;
import com.drabedex.task.countdown.ttsinit.InitTtsActivity;
import com.drabedex.utils.system.android.activity.ActivityTransitions;
import com.drabedex.view.style.ButtonStyler;

public class WelcomeActivity extends InitTtsActivity
{
    @Override
    public final LocalePreference createEngineStore() {
        return new CountdownConfig();
    }

    @Override
    public void onBackPressed() {
        // The superclass's back handling runs first; onDone then finishes the activity and still
        // starts the next one.
        super.onBackPressed();
        onDone();
    }

    @Override
    public final String getDefaultText() {
        return new LanguageNames(this).getValue("az", this);
    }

    @Override
    public final void onDone() {
        // Calling finish before startActivity does not stop the launch; it only keeps this screen
        // off the back stack.
        finish();
        if(FirstRunPrefs.isSupportedDevice(this))
            startActivity(new Intent(this, AbsApplication.getInstance().appConfig.getMainActivity()));
        else
            startActivity(new Intent(this, AbsApplication.getInstance().appConfig.getSettingsActivity()));

        ActivityTransitions.applyOpenTransition(this);
        // The flag is committed synchronously after the next activity has been requested.
        PreferenceManager.getDefaultSharedPreferences(this).edit().putBoolean("bi", true).commit();
    }

    @Override
    public final TtsInitializer createTtsManager() {
        return new CountdownTtsTask(this, this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        showToolbar = true;
        // The locale is applied before super.onCreate, so the superclass's creation runs with the
        // chosen language in place.
        LocalizedStrings.applyLocale(this);
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
        {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            // As in LanguageActivity, the status-bar color needs the system-bar flag set and
            // translucent status cleared, and all three calls need API 21.
            window.setStatusBarColor(ContextCompat.getColor(this, Colors.rbx_gkedgt_mqeibjbfr));
        }

        super.onCreate(savedInstanceState);

        getSupportActionBar().setBackgroundDrawable(ContextCompat.getDrawable(this, Drawables.rbx_svxyocsuo_qhtklrgnrt));
        // detailsFragment and doneButton are used only after super.onCreate, which sets them up.
        detailsFragment.theme = TypefaceManager.getInstance(this);
        // Because this is set to false just above, the check below always picks the light
        // secondary-text tint.
        speechEnabled = false;
        detailsFragment.darkTheme = false;
        ButtonStyler.apply(doneButton, false, this);

        // Mutating the wrapped drawable keeps the tint from reaching other users of the same icon
        // resource.
        Drawable playIcon = DrawableCompat.wrap(ContextCompat.getDrawable(this, CountdownResources.Drawables.ic_play_circle_outline_black_36dp)).mutate();
        if(speechEnabled)
            DrawableCompat.setTint(playIcon, ContextCompat.getColor(this, CountdownResources.Colors.abc_secondary_text_material_dark));
        else
            DrawableCompat.setTint(playIcon, ContextCompat.getColor(this, CountdownResources.Colors.abc_secondary_text_material_light));

        speakButton.setImageDrawable(playIcon);
    }
}
