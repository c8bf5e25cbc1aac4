/*
 * Switches a TextToSpeech engine to a requested locale, but only when the engine reports that
 * locale as available. Before that it works out the engine's current locale. It tries the default
 * voice on Lollipop and up, then the default language on Jelly Bean MR2 and up, and falls back to
 * getLanguage.
 */
package com.drabedex.task.countdown.speech;

import android.os.Build;
import android.speech.tts.TextToSpeech;
import android.text.TextUtils;

import java.util.Locale;

public final class TtsLocaleApplier {

    private TextToSpeech tts;

    public TtsLocaleApplier(TextToSpeech tts) {
        this.tts = tts;
    }

    public final void applyLocale(Locale newLocale) {
        // A null locale is a no-op.
        if (newLocale == null)
            return;

        Locale currentLocale = null;
        // Each newer API call is wrapped in a catch of Throwable, so a failing engine call falls
        // through to the older lookup with currentLocale still null.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
            try {
                if (tts.getDefaultVoice() != null) {
                    currentLocale = tts.getDefaultVoice().getLocale();
                }
            } catch (Throwable ex) {
                ex.printStackTrace();
            }

        if (currentLocale == null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2)
                try {
                    if (tts.getDefaultLanguage() != null) {
                        currentLocale = tts.getDefaultLanguage();
                    } else {
                        currentLocale = tts.getLanguage();
                    }
                } catch (Throwable ex) {
                    ex.printStackTrace();
                    currentLocale = tts.getLanguage();
                }
            else
                currentLocale = tts.getLanguage();
        }

        if (currentLocale != null) {
            StringBuilder currentLoc = new StringBuilder();
            currentLoc.append("Current TTS locale: ").append(currentLocale.getLanguage());

            if (!TextUtils.isEmpty(currentLocale.getCountry()))
                currentLoc.append("-").append(currentLocale.getCountry());
        }

        StringBuilder newLoc = new StringBuilder();
        newLoc.append("Trying to set TTS locale: ").append(newLocale.getLanguage());

        if (!TextUtils.isEmpty(newLocale.getCountry()))
            newLoc.append("-").append(newLocale.getCountry());

        // Only a full language and country match or a language-only match is applied, and any
        // other result leaves the engine's locale unchanged. For example, asking for en-GB on an
        // engine that has only en-US reports LANG_AVAILABLE, so the locale is still set.
        if (tts.isLanguageAvailable(newLocale) == TextToSpeech.LANG_COUNTRY_AVAILABLE) {
            tts.setLanguage(newLocale);
        } else if (tts.isLanguageAvailable(newLocale) == TextToSpeech.LANG_AVAILABLE) {
            tts.setLanguage(newLocale);
        }
    }
}
