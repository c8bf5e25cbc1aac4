/*
 * Bundles stage keys with their sound-path store and integer preference store as public fields,
 * assigned by the constructor without checks.
 */
package com.drabedex.task.countdown.settings.tts;

import com.drabedex.task.countdown.settings.KeyedPreferences;
import com.drabedex.task.countdown.settings.SoundPathPreferences;

public final class TtsConfig {
    public String[] keys;
    public SoundPathPreferences settings;
    public KeyedPreferences prefs;

    public TtsConfig(String[] stageKeys, SoundPathPreferences workoutStageSettings, KeyedPreferences preferences) {
        keys = stageKeys;
        settings = workoutStageSettings;
        prefs = preferences;
    }
}
