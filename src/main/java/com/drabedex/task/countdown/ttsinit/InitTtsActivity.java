package com.drabedex.task.countdown.ttsinit;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewAnimationUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.drabedex.task.countdown.CountdownResources;
import com.drabedex.task.countdown.speech.LocalePreference;
import com.drabedex.task.countdown.settings.tts.TtsEngineSettingsFragment;
import com.drabedex.task.countdown.settings.tts.TtsInitializer;
import com.drabedex.task.countdown.settings.tts.listeners.TtsEngineListener;
import com.drabedex.utils.system.android.TypefaceUtils;
import com.drabedex.utils.system.android.fonts.RobotoRegular;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Abstract base class for activities handling the integration
 * between a TTS Manager and the GUI
 */
public abstract class InitTtsActivity extends AppCompatActivity implements TtsEngineListener, TtsEngineSettingsFragment.TtsEngineListener
{
    public Button doneButton;
    public TtsEngineSettingsFragment detailsFragment;

    /**
     * The Manager for text to speech.
     */
    protected TtsInitializer ttsManager;
    private LocalePreference ttsHelper;
    /**
     * Whether to show the toolbar. If false, the toolbar is hidden.
     */
    public boolean showToolbar;

    public boolean speechEnabled;

    /**
     * Text input for speech
     */
    private EditText textInput;
    /**
     * Textview for showing input text
     */
    private TextView spokenText;
    /*
     * Button for starting synthesis
     */
    public ImageView speakButton;

    // ################
    // ### Methods for setting up the ui

    /**
     * this method must be implemented by inherited classes
     * since they need to be able to create their specific implementation
     * of the TtsInitializer
     */
    public abstract TtsInitializer createTtsManager();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(CountdownResources.layout.cx_activity_inittts);

        // The manager is created before anything else so the callbacks below have a target;
        // onDestroy shuts it down.
        ttsManager = createTtsManager();

        ttsManager.startLoading();
        // ttsHelper is set only after startLoading returns, so callbacks that read it must arrive
        // after this point.
        ttsHelper = createEngineStore();

        detailsFragment = new TtsEngineSettingsFragment();
        // The transaction is committed asynchronously, so the fragment may not be attached when
        // early callbacks arrive; isUiAlive guards against that.
        getSupportFragmentManager().beginTransaction().replace(CountdownResources.id.initTts_layDetails, detailsFragment).commit();
        // This is the container that hosts the fragment; the options menu shows and hides it.
        advancedSettingsView = findViewById(CountdownResources.id.initTts_layDetails);

        Toolbar mainToolbar = (Toolbar) findViewById(CountdownResources.id.ttsInit_toolbar);
        // showToolbar is read only here, so a subclass must set it before this onCreate runs.
        if(showToolbar) {
            setSupportActionBar(mainToolbar);
        }
        else {
            mainToolbar.setVisibility(View.GONE);
        }

        TypefaceUtils.setTypefaceSafe((TextView) findViewById(CountdownResources.id.ttsInit_txtInfo1), RobotoRegular.getTypeface(this));
        // setTitle is called after the toolbar setup so the override below can target the support
        // action bar when one is set.
        setTitle(getString(CountdownResources.string.ttsInit_aboutTTS));

        doneButton = (Button) findViewById(CountdownResources.id.ttsInit_btnDone);
        doneButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onDone();
            }
        });

        textInput = (EditText) findViewById(CountdownResources.id.initTts_edtTextToSpeech);
        textInput.setText(getDefaultText());

        spokenText = (TextView) findViewById(CountdownResources.id.initTts_txtSpokenText);
        spokenText.setText(getDefaultText());

        speakButton = (ImageView) findViewById(CountdownResources.id.initTts_btnSpeak);
        speakButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                spokenText.setText(textInput.getText().toString());

                // The Bundle overload of speak exists from API 21, but this test is strictly
                // greater, so API 21 itself takes the HashMap overload. QUEUE_FLUSH drops any
                // speech still queued.
                if(Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
                    ttsManager.getTts().speak(textInput.getText().toString(), TextToSpeech.QUEUE_FLUSH, new Bundle(), "");
                } else {
                    ttsManager.getTts().speak(textInput.getText().toString(), TextToSpeech.QUEUE_FLUSH, new HashMap<String, String>());
                }
            }
        });

    }

    /**
     * Called when the activity is destroyed. Shutdown tts manager
     */
    protected void onDestroy() {
        // The engine is shut down before the activity is torn down.
        ttsManager.shutdownTts();
        super.onDestroy();
    }

    /**
     * results from checking data installed must be reported back to ttsManager
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // This forwards the result of the data check started with request code 68 in
        // onEngineReady.
        ttsManager.handleActivityResult(requestCode, resultCode, data);
    }

    @Override
    public final void onTtsNotInstalled() {
        if (isUiAlive()) {
            detailsFragment.showInstallPrompt();
        }
    }

    @Override
    public final void onEngineReady(TextToSpeech tts) {
        if (isUiAlive()) {
            detailsFragment.initEngines(tts, ttsHelper.getEnginePackage(this));
            // Any failure to start the data check, such as no activity matching the intent, is
            // treated the same as missing voice data.
            try {
                Intent checkIntent = new Intent();
                checkIntent.setAction(TextToSpeech.Engine.ACTION_CHECK_TTS_DATA);
                // Limits the check to the selected engine's package.
                checkIntent.setPackage(ttsManager.createEngineStore().getEnginePackage(this));
                startActivityForResult(checkIntent, 68);
            } catch (Exception e) {
                e.printStackTrace();
                onTtsDataMissing();
            }
        }
    }

    @Override
    public final void onTtsDataMissing() {
        if (isUiAlive()) {
            detailsFragment.showInstallPrompt();
        }
    }

    @Override
    public final void onVoicesLoaded(String defaultVoice, ArrayList<String> availableLanguages) {
        if (isUiAlive()) {
            // setVoices returns the locale it actually selected. If that differs from the engine
            // default, the choice is saved.
            String localeToUse = detailsFragment.setVoices(availableLanguages, defaultVoice);
            if (!localeToUse.equals(defaultVoice)) {
                new StringBuilder().append(defaultVoice).append(" locale not supported. Changed to: ").append(localeToUse);
                ttsHelper.setLocaleTag(localeToUse, this);
            }
        }
    }

    @Override
    public final void onTtsInitFailed() {
        // This has no isUiAlive check and only registers this activity as the fragment's listener,
        // so detailsFragment must already be assigned.
        detailsFragment.listener = this;
    }

    @Override
    public final void onEngineChanged(String packageName) {
        if (isUiAlive()) {
            // The engine package is saved first, and then the manager is stopped and restarted so
            // loading begins again for that engine.
            ttsHelper.setEnginePackage(packageName, this);
            ttsManager.shutdownTts();
            ttsManager.startLoading();
        }
    }

    @Override
    public final void onVoiceChanged(String locale) {
        if (isUiAlive()) {
            ttsHelper.setLocaleTag(locale, this);
        }
    }

    /**
     * Callbacks may arrive after the activity has started finishing, so check that the activity
     * is still alive and the fragment is not being removed.
     */
    private boolean isUiAlive() {
        // isDestroyed is only available from API 17, so older versions rely on isFinishing alone.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            return !(isFinishing() || isDestroyed() || detailsFragment == null || detailsFragment.isRemoving());
        } else {
            return !(isFinishing() || detailsFragment == null || detailsFragment.isRemoving());
        }
    }

    /**
     * Provides the preferences holding the selected TTS engine and locale.
     */
    public abstract LocalePreference createEngineStore();

    /**
     * Called when the done button is clicked.
     */
    public abstract void onDone();

    /**
     * Method for getting default text, that should be displayed in the input text field
     */
    public abstract String getDefaultText();

    // ### Handle advanced settings options menu

    private boolean menuIconWhite = true;
    View advancedSettingsView;

    /**
     * Create the option menu
     */
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(CountdownResources.menu.menu_tts_advanced_settings, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        if(menuIconWhite)
            menu.findItem(CountdownResources.id.ttsMenu_AdvacedSettings).setIcon(CountdownResources.drawable.ic_settings_white_24dp);
        else
            menu.findItem(CountdownResources.id.ttsMenu_AdvacedSettings).setIcon(CountdownResources.drawable.ic_settings_black_24dp);
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if(item.getItemId() == CountdownResources.id.ttsMenu_AdvacedSettings) {
            // A hidden panel is revealed, and a visible panel is collapsed.
            if(advancedSettingsView.getVisibility() != View.VISIBLE) {
                // Animate toggle
                Animator animator = null;
                if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    int cx = advancedSettingsView.getWidth() / 2;
                    int cy = advancedSettingsView.getHeight() / 2;
                    // The radius must reach the corners from the centre. For a 400x300 view the
                    // centre is (200,150), the corner distance is 250, and the radius used is 400.
                    int finalRadius = Math.max(advancedSettingsView.getWidth(), advancedSettingsView.getHeight());
                    // create the animator for this view (the start radius is zero)
                    animator = ViewAnimationUtils.createCircularReveal(advancedSettingsView, cx, cy, 0.0f, finalRadius);
                }
                // make the view visible and start the animation
                advancedSettingsView.setVisibility(View.VISIBLE);
                // The animator is built while the view is still hidden and started only after the
                // view becomes visible.
                if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    if(animator != null)
                        animator.start();
                }
            }
            else {
                // Animate toggle
                if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    int cx = advancedSettingsView.getWidth() / 2;
                    int cy = advancedSettingsView.getHeight() / 2;
                    int initialRadius = advancedSettingsView.getWidth();
                    // create the animation (the final radius is zero)
                    Animator anim =
                            ViewAnimationUtils.createCircularReveal(advancedSettingsView, cx, cy, initialRadius, 0);
                    // make the view invisible when the animation is done
                    anim.addListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            super.onAnimationEnd(animation);
                            // Visibility changes only when the shrink finishes, so the view stays
                            // visible while it collapses. INVISIBLE keeps the layout space.
                            advancedSettingsView.setVisibility(View.INVISIBLE);
                        }
                    });
                    // start the animation
                    anim.start();
                } else {
                        advancedSettingsView.setVisibility(View.INVISIBLE);
                }

            }
        }

        // The selection is still passed to the superclass even when this item was handled.
        return super.onOptionsItemSelected(item);
    }

    /**
     * Sets the title on the support action bar if present, otherwise on the window.
     */
    @Override
    public void setTitle(CharSequence title) {
        // When no support action bar was set (toolbar hidden), the title goes to the window
        // instead.
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(title);
        } else {
            super.setTitle(title);
        }
    }


}
