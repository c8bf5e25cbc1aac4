/*
 * Creates a TextToSpeech instance for the stored engine behind a cancelable progress dialog and
 * reports each outcome to a listener; overrideListener, when set, receives them instead.
 * Subclasses supply the dialog text, the store holding the engine package and locale tag, and the
 * ready and failed hooks. startLoading begins creation. When onInit succeeds with no stored
 * engine, it picks and stores one, possibly recreating the instance, then reports onEngineReady.
 * handleActivityResult takes the voice-data result, applies the stored locale, and reports the
 * voices or prompts for installation. shutdownTts releases the engine.
 */
package com.drabedex.task.countdown.settings.tts;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Build;
import android.speech.tts.TextToSpeech;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.drabedex.task.countdown.CountdownResources;
import com.drabedex.task.countdown.settings.tts.listeners.TtsEngineListener;
import com.drabedex.task.countdown.speech.LocalePreference;
import com.drabedex.task.countdown.speech.TtsLocaleApplier;
import com.drabedex.utils.system.android.locale.LanguageTag;
import com.drabedex.utils.system.android.locale.LocaleResolver;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public abstract class TtsInitializer implements TextToSpeech.OnInitListener {
    public FragmentActivity activity;
    public TtsEngineListener overrideListener;
    protected TextToSpeech tts;
    protected TtsEngineListener listener;
    private ProgressDialog progressDialog;
    private ViewGroup container;
    private VoiceNameProvider nameProvider;
    private LocalePreference engineStore;

    /**
     * Both factory methods are called from the constructor, so subclass overrides run before the
     * subclass's own fields are initialized.
     */
    public TtsInitializer(TtsEngineListener listener, FragmentActivity activity) {
        this.listener = listener;
        this.activity = activity;
        engineStore = createEngineStore();
        nameProvider = createNameProvider();
    }

    /**
     * The dialog stays up after onInit; hideProgress closes it, and so does a voice-data result in
     * handleActivityResult.
     */
    public final void startLoading() {
        progressDialog = new ProgressDialog(activity);
        progressDialog.setMessage(nameProvider.getName());
        progressDialog.setIndeterminate(true);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setCancelable(true);
        progressDialog.show();

        createTts();
    }

    /**
     * Uses the stored package when there is one and the API level (14 or later) allows choosing an
     * engine in the constructor; otherwise it uses the default engine. Exceptions are printed and
     * leave tts unchanged.
     */
    private void createTts() {
        try {
            if (!TextUtils.isEmpty(engineStore.getEnginePackage(activity)) && Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
                tts = new TextToSpeech(activity.getApplicationContext(), this, engineStore.getEnginePackage(activity));
            } else {
                tts = new TextToSpeech(activity.getApplicationContext(), this);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onInit(int status) {
        // When the activity is gone, only the dialog is closed and no listener is told.
        if (activity == null || activity.isFinishing()) {
            hideProgress();
        } else if (status != TextToSpeech.SUCCESS || tts == null) {
            getActiveListener().onTtsNotInstalled();
            hideProgress();
        } else {
            // An engine is chosen only on a successful init with no stored engine; later inits
            // reuse the stored value.
            if (TextUtils.isEmpty(engineStore.getEnginePackage(activity))) {
                boolean foundGoogle = false;
                // The engine list is queried only from API 15 here; below that, foundGoogle stays
                // false.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1) {
                    List<TextToSpeech.EngineInfo> engines = tts.getEngines();

                    if (engines != null && engines.size() != 0) {
                        for (int i = 0; i < engines.size(); i++) {
                            if ("com.google.android.tts".equals(engines.get(i).name)) {
                                foundGoogle = true;
                                break;
                            }
                        }
                    }
                }

                // Prefer Google TTS when it is installed, otherwise remember the default engine
                if (foundGoogle) {
                    engineStore.setEnginePackage("com.google.android.tts", activity);
                    String defEngine = tts.getDefaultEngine();
                    if (!"com.google.android.tts".equals(defEngine)) {
                        // Recreating the instance with the stored Google package triggers another
                        // onInit. The first instance is shut down, and returning here keeps the
                        // listener from receiving it.
                        tts.shutdown();
                        createTts();
                        return;
                    }
                } else {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.FROYO) {
                        // Below API 8 nothing is stored, so later inits enter this branch again.
                        engineStore.setEnginePackage(tts.getDefaultEngine(), activity);
                    }
                }
            }

            // Before API 14 the constructor cannot pick an engine, so on API 8 or later the
            // instance is switched to the stored package when it differs from the default.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.FROYO && !engineStore.getEnginePackage(activity).equals(tts.getDefaultEngine())) {
                    tts.setEngineByPackageName(engineStore.getEnginePackage(activity));
                }
            }

            getActiveListener().onEngineReady(tts);
        }
    }

    /**
     * Each step's exception is printed and ignored, and a null dialog or container is skipped, so
     * this can be called more than once.
     */
    public final void hideProgress() {
        if (progressDialog != null) {
            try {
                progressDialog.dismiss();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        if (container != null) {
            try {
                container.setVisibility(View.GONE);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Handles only request code 68 and the engine's voice-data check result. A passing check with
     * a non-empty voice list applies the stored locale to tts and reports the list with the stored
     * tag. An empty list or a failing check prompts for voice data instead.
     */
    public final void handleActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 68) {
            hideProgress();

            if (resultCode == TextToSpeech.Engine.CHECK_VOICE_DATA_PASS) {
                ArrayList<String> tags = data.getExtras().getStringArrayList("availableVoices");

                if (tags == null || tags.size() == 0) {
                    promptVoiceInstall();
                    getActiveListener().onTtsDataMissing();
                } else {
                    // A passing result with no engine instance goes to the subclass hook and
                    // returns early.
                    if (tts == null) {
                        onTtsFailed();
                        return;
                    }

                    LanguageTag languageTag = new LanguageTag(engineStore.getLocaleTag(activity));
                    Locale locale = new LocaleResolver().toLocale(languageTag);
                    TtsLocaleApplier localeApplier = new TtsLocaleApplier(tts);

                    try {
                        localeApplier.applyLocale(locale);
                    } catch (IllegalArgumentException ex) {
                        // Rethrows with the offending tag in the message.
                        throw new RuntimeException("Error for locale: " + languageTag.toFullTag(), ex);
                    }

                    getActiveListener().onVoicesLoaded(engineStore.getLocaleTag(activity), tags);
                }
            } else {
                promptVoiceInstall();
            }

            getActiveListener().onTtsInitFailed();
        }
    }

    /**
     * The install-data intent targets the stored engine; launch errors are ignored, and the Toast
     * appears in every case.
     */
    private void promptVoiceInstall() {
        try {
            Intent installIntent = new Intent();
            installIntent.setAction(TextToSpeech.Engine.ACTION_INSTALL_TTS_DATA);
            installIntent.setPackage(engineStore.getEnginePackage(activity));
            activity.startActivity(installIntent);
        } catch (Exception e) {
        }

        Toast.makeText(activity, CountdownResources.string.ttsSelection_PleaseInstallTtsLanguageData, Toast.LENGTH_LONG).show();
    }

    /**
     * Nulling tts makes isTtsValid false, and getTts then returns null instead of the released
     * engine.
     */
    public final void shutdownTts() {
        if (tts != null) {
            tts.stop();
            tts.shutdown();
        }
        tts = null;
    }

    public final boolean isTtsValid() {
        return tts != null;
    }

    public final TextToSpeech getTts() {
        return tts;
    }

    /**
     * overrideListener, when non-null, takes every callback in place of listener.
     */
    private TtsEngineListener getActiveListener() {
        return overrideListener != null ? overrideListener : listener;
    }

    protected abstract VoiceNameProvider createNameProvider();

    public abstract void onTtsReady();

    public abstract void onTtsFailed();

    public abstract LocalePreference createEngineStore();
}
