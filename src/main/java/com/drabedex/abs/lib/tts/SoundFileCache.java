/*
 * Keeps one shared instance of the stage settings for the duration keys, backed by a WavFileSet of
 * the fixed file list and stored under the default preference name.
 */
package com.drabedex.abs.lib.tts;

import android.content.Context;

import com.drabedex.abs.ii.lib.application.Keys;
import com.drabedex.task.countdown.settings.tts.TtsStageSettings;

public final class SoundFileCache extends TtsStageSettings {

    @Override
    protected final String getSuffix() {
        return "ac";
    }

    @Override
    protected final String getPrefsName() {
        return Keys.PreferenceKeys.defaultPrefKey;
    }

    private SoundFileCache(Context context) {
        super(Keys.PreferenceKeys.durationKeys, new WavFileSet(WavFileSet.FILES), context);
    }

    public static SoundFileCache instance;

    public static SoundFileCache getInstance(Context context) {
        // A new instance replaces the stored one when none exists or when the existing one reports
        // initialized as false; otherwise the context argument is ignored.
        if (instance == null) {
            instance = new SoundFileCache(context);
        } else if (!instance.initialized) {
            instance = new SoundFileCache(context);
        }

        return instance;
    }
}
