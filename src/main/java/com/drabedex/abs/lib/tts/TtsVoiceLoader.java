/*
 * Receives phrases to speak, checks the TTS engine and the requested locale, then starts a
 * TtsHandler that generates the sound files and reports to the given generation listener.
 */
package com.drabedex.abs.lib.tts;

import android.speech.tts.TextToSpeech;
import android.support.v4.app.FragmentActivity;
import android.widget.Toast;

import com.drabedex.abs.ii.lib.ResourceIds;
import com.drabedex.abs.ii.lib.countdown.CountdownConfig;
import com.drabedex.task.countdown.settings.tts.listeners.TtsDataListener;
import com.drabedex.task.countdown.settings.tts.listeners.TtsGenerationListener;
import com.drabedex.task.countdown.settings.tts.TtsInitializer;
import com.drabedex.task.countdown.settings.tts.TtsPhrases;
import com.drabedex.task.countdown.speech.TtsLocaleApplier;

import java.util.Locale;

public final class TtsVoiceLoader implements TtsDataListener {
    private TtsInitializer ttsInitializer;
    private TtsGenerationListener generationListener;
    private FragmentActivity activity;

    public TtsVoiceLoader(TtsInitializer ttsInitializer, TtsGenerationListener ttsFileLoadResult,
                          FragmentActivity fragmentActivity) {
        this.ttsInitializer = ttsInitializer;
        generationListener = ttsFileLoadResult;
        activity = fragmentActivity;
    }

    @Override
    public final void onTtsDataReady(TtsPhrases phrases) {
        // Without an explicit locale, the one configured through CountdownConfig is used.
        onTtsDataReady(phrases, new CountdownConfig().getLocale(activity));
    }

    @Override
    public final void onTtsDataReady(TtsPhrases phrases, Locale locale) {
        if (ttsInitializer.getTts() == null) {
            // Initializing TTS Engine failed.
            // Abort selecting voice.
            ttsInitializer.onTtsFailed();
        } else {
            // Only LANG_MISSING_DATA stops here, with a toast; other results, including an
            // unsupported language, still go on to generation.
            if (ttsInitializer.getTts().isLanguageAvailable(locale) == TextToSpeech.LANG_MISSING_DATA) {
                Toast.makeText(activity, ResourceIds.StringIds.ttsSelection_ttsVoice_MissingData, Toast.LENGTH_LONG).show();
                return;
            }

            TtsHandler handler = new TtsHandler(ttsInitializer.getTts(), generationListener, activity);
            // The locale is applied to the engine before execute, so generation runs with it.
            new TtsLocaleApplier(handler.tts).applyLocale(locale);
            // ttsData must be set before preparedFiles, whose length is taken from it: one flag
            // per text, all false at the start.
            handler.ttsData = phrases;
            handler.preparedFiles = new boolean[handler.ttsData.texts.length];
            handler.execute();
        }
    }
}
