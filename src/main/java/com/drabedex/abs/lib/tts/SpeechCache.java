/*
 * Provides one lazily created, shared preference store over the duration keys under the default
 * preference name.
 */
package com.drabedex.abs.lib.tts;

import android.content.Context;

import com.drabedex.abs.ii.lib.application.Keys;
import com.drabedex.task.countdown.settings.KeyedPreferences;

public final class SpeechCache extends KeyedPreferences {

    @Override
    protected final String getPrefsName() {
        return Keys.PreferenceKeys.defaultPrefKey;
    }

    private SpeechCache(Context context) {
        super(Keys.PreferenceKeys.durationKeys, context);
    }

    public static SpeechCache instance;

    public static SpeechCache getInstance(Context context) {
        // Unlike SoundFileCache, an existing instance is never rebuilt, so every context passed
        // after the first call is ignored.
        if (instance == null) {
            instance = new SpeechCache(context);
        }
        return instance;
    }
}
