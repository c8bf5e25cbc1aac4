/*
 * Bundles parallel arrays of keys and texts with sound-path and keyed settings, where keys[i]
 * belongs to texts[i].
 */
package com.drabedex.task.countdown.settings.tts;

import com.drabedex.task.countdown.settings.KeyedPreferences;
import com.drabedex.task.countdown.settings.SoundPathPreferences;

public final class TtsPhrases {
    public SoundPathPreferences soundPaths;
    public String[] keys;
    public String[] texts;
    KeyedPreferences settings;

    public TtsPhrases(String[] keys, String[] texts, SoundPathPreferences soundPaths, KeyedPreferences settings) {
        // Rejects mismatched arrays so each index is valid in both; the message reports only the
        // keys length, for example 3 keys and 2 texts report 3.
        if (keys.length != texts.length) {
            throw new IllegalStateException("Tts keys and texts lenght must be equal, " + keys.length);
        }

        this.keys = keys;
        this.texts = texts;
        this.soundPaths = soundPaths;
        this.settings = settings;
    }
}
