/*
 * Holds an array of keys, stored as given at construction.
 */
package com.drabedex.task.countdown.settings.tts;

public final class TtsKeys {
    public String[] keys;

    public TtsKeys(String[] keys) {
        this.keys = keys;
    }
}
