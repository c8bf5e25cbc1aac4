/*
 * A workout-screen fragment that gets text-to-speech ready before playback. onCreate takes the
 * activity's CountdownTtsTask as controller and registers itself as its override listener. Engine,
 * voice, text-generation and audio-check callbacks then lead to startDataLoad, which runs a
 * MediaPlayerHandler over a list of sound keys. Most callbacks act only while isFragmentActive
 * holds. If the engine's data check cannot start, useFallback makes the next canStart hand over to
 * controller.onTtsReady.
 */
package com.drabedex.abs.ii.lib.ttscheck;

import android.content.Intent;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;

import com.drabedex.abs.ii.lib.application.Keys.PreferenceKeys;
import com.drabedex.abs.lib.tts.MediaPlayerHandler;
import com.drabedex.abs.lib.tts.SoundFileCache;
import com.drabedex.abs.lib.tts.SoundFileNames;
import com.drabedex.abs.lib.tts.SpeechCache;
import com.drabedex.abs.lib.tts.TtsFilesCheckHandler;
import com.drabedex.abs.lib.tts.TtsVoiceLoader;
import com.drabedex.abs.ii.lib.countdown.CountdownConfig;
import com.drabedex.abs.ii.lib.countdown.CountdownTtsTask;
import com.drabedex.abs.ii.lib.screens.WorkoutFragment;
import com.drabedex.abs.ii.lib.fragmentswitch.FragmentMode;
import com.drabedex.task.countdown.settings.tts.FailedKeysList;
import com.drabedex.task.countdown.settings.tts.TtsConfig;
import com.drabedex.task.countdown.settings.tts.TtsKeys;
import com.drabedex.task.countdown.settings.tts.TtsPhrases;
import com.drabedex.task.countdown.settings.tts.listeners.AudioCheckListener;
import com.drabedex.task.countdown.settings.tts.listeners.TtsDataListener;
import com.drabedex.task.countdown.settings.tts.listeners.TtsEngineListener;
import com.drabedex.task.countdown.settings.tts.listeners.TtsGenerationListener;
import com.drabedex.task.countdown.speech.TtsLocaleApplier;
import com.drabedex.task.countdown.ttsinit.SettingsProvider;
import com.drabedex.utils.system.android.activity.PlayerProvider;

import java.util.ArrayList;
import java.util.Locale;

/**
 * Workout fragment that checks the text-to-speech engine and loads the sound files it needs.
 */
public final class TtsCheckFragment extends WorkoutFragment implements TtsEngineListener, TtsGenerationListener, AudioCheckListener, TtsDataListener {
    private TtsFilesCheckHandler ttsChecker;
    private TtsVoiceLoader dataLoader;
    /**
     * The activity's settings object, cast to CountdownTtsTask; it is handed to dataLoader and
     * used by most callbacks.
     */
    protected CountdownTtsTask controller;
    /**
     * Set when the data-check activity cannot be launched, and cleared by the next canStart.
     */
    protected boolean useFallback = false;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The activity must implement SettingsProvider and return a CountdownTtsTask, otherwise
        // this cast throws ClassCastException.
        controller = (CountdownTtsTask) (((SettingsProvider) getActivity()).getSettings());
        controller.overrideListener = this;

        ttsChecker = new TtsFilesCheckHandler(this, getActivity());
        // Built after controller is assigned, since the loader is handed it.
        dataLoader = new TtsVoiceLoader(controller, this, getActivity());
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();

        if (controller != null) {
            // Undoes the registration made in onCreate.
            controller.overrideListener = null;
        }
    }

    @Override
    public final void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Load sounds only while the workout mode (4) is active
        if (FragmentMode.getMode() == 4) {
            // SoundFileNames.names is static, so the default duration keys written here stay in
            // place for later fragments too.
            if (SoundFileNames.names == null || SoundFileNames.names.length == 0) {
                SoundFileNames.names = PreferenceKeys.durationKeys;
            }

            startDataLoad(SoundFileNames.names);
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Results include request 68, started in onEngineReady; the controller handles all of
        // them.
        controller.handleActivityResult(requestCode, resultCode, data);
    }

    @Override
    public final void onTtsNotInstalled() {
        if (isFragmentActive())
            controller.onTtsReady();
    }

    @Override
    public final void onEngineReady(TextToSpeech tts) {
        // The locale is applied to the controller's engine before its voice data is checked.
        applyTtsLocale();

        try {
            Intent checkIntent = new Intent();
            checkIntent.setAction("android.speech.tts.engine.CHECK_TTS_DATA");

            String enginePackage = CountdownTtsTask.createConfig().getEnginePackage(getActivity());
            checkIntent.setPackage(enginePackage);

            startActivityForResult(checkIntent, 68);
        } catch (Exception e) {
            // Starting the check fails, for example, when no activity answers the intent; loading
            // then falls back to the duration keys, and canStart reports readiness later.
            controller.hideProgress();
            useFallback = true;
            startDataLoad(PreferenceKeys.durationKeys);
        }
    }

    private void applyTtsLocale() {
        TtsLocaleApplier localeApplier = new TtsLocaleApplier(controller.getTts());
        localeApplier.applyLocale(new CountdownConfig().getLocale(getActivity()));
    }

    @Override
    public final void onTtsDataMissing() {
    }

    @Override
    public final void onVoicesLoaded(String packageName, ArrayList<String> voices) {
        // The voice list is not used; loading proceeds with the duration keys.
        startDataLoad(PreferenceKeys.durationKeys);
    }

    private void startDataLoad(String[] names) {
        if (isFragmentActive()) {
            // The activity must implement PlayerProvider to supply the player; an inactive
            // fragment skips loading entirely.
            MediaPlayerHandler playerHandler = new MediaPlayerHandler(((PlayerProvider) getActivity()).getPlayer(), this, getActivity());
            playerHandler.checkData = new TtsConfig(names, SoundFileCache.getInstance(getActivity()), SpeechCache.getInstance(getActivity()));
            playerHandler.execute();
        }
    }

    @Override
    public final void onAudioCheckPassed() {
        if (isFragmentActive()) {
            ttsChecker.onAudioCheckPassed();

            // The workout is reloaded only after the checker has recorded the pass.
            reloadWorkout();
        }
    }

    @Override
    public final void onAudioCheckFailed(FailedKeysList keysList) {
        if (isFragmentActive()) {
            // An invalid engine restarts loading with this fragment as listener. A valid one
            // reapplies the locale when the checker is done and has processed exactly 4, then lets
            // the checker handle the failed keys.
            if (!controller.isTtsValid()) {
                controller.overrideListener = this;
                controller.startLoading();
            } else {
                if (ttsChecker.done && (ttsChecker.processedCount == 4) && controller.getTts() != null) {
                    applyTtsLocale();
                }

                ttsChecker.onAudioCheckFailed(keysList);
            }
        }
    }

    @Override
    public final void onTtsInitFailed() {
    }

    @Override
    public final void onTtsDataReady(TtsPhrases ttsPhrases) {
        if (isFragmentActive()) {
            // Both onTtsDataReady variants forward to dataLoader only while the fragment is
            // active.
            dataLoader.onTtsDataReady(ttsPhrases);
        }
    }

    @Override
    public final void onTtsDataReady(TtsPhrases ttsPhrases, Locale locale) {
        if (isFragmentActive()) {
            dataLoader.onTtsDataReady(ttsPhrases, locale);
        }
    }

    @Override
    public final void onTtsTextsGenerated(TtsKeys ttsKeys) {
        startDataLoad(ttsKeys.keys);
    }

    @Override
    public final boolean canStart() {
        // With the fallback flag set, readiness goes to the controller once and false is returned;
        // the following call defers to WorkoutFragment.canStart.
        boolean result = false;

        if (useFallback) {
            controller.onTtsReady();
            useFallback = false;
        } else {
            result = super.canStart();
        }

        return result;
    }

}
