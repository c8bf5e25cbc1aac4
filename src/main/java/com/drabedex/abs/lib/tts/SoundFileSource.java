/*
 * Pairs a list of keys with their localized names, resolved once in the constructor through
 * LanguageNames, and turns them into TtsPhrases together with the shared sound-file and speech
 * caches.
 */
package com.drabedex.abs.lib.tts;

import android.content.Context;

import com.drabedex.abs.ii.lib.application.Keys;
import com.drabedex.abs.ii.lib.countdown.LanguageNames;
import com.drabedex.task.countdown.settings.tts.TtsPhrases;

public final class SoundFileSource {
    String[] files, fileNames;

    public SoundFileSource(Context context) {
        // Without an explicit list, all duration keys are used.
        this(Keys.PreferenceKeys.durationKeys, context);
    }

    public SoundFileSource(String[] files, Context context) {
        this.files = files;
        LanguageNames localization = new LanguageNames(context);
        fileNames = localization.getValues(files, context);
    }

    public final TtsPhrases createTask(Context context) {
        return new TtsPhrases(files, fileNames,
                SoundFileCache.getInstance(context),
                SpeechCache.getInstance(context)
        );
    }
}
