/*
 * Serves TTS phrase values from the default shared preferences, seeding each key from a map the
 * subclass supplies the first time that key is read. clearDefaults removes every key present in
 * that map, so the next read seeds it again.
 */
package com.drabedex.task.countdown.speech;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import java.util.HashMap;
import java.util.Set;

public abstract class TtsDefaults {

    private SharedPreferences prefs;
    protected HashMap<String, String> defaults;

    public TtsDefaults(Context context) {
        // createDefaults runs inside this constructor, before subclass field initializers have
        // run, so an override must not rely on its own instance fields.
        defaults = createDefaults(context);
        prefs = PreferenceManager.getDefaultSharedPreferences(context);
    }

    protected abstract HashMap<String, String> createDefaults(Context context);

    public final String[] getValues(String[] keys, Context context) {
        String[] phrases = new String[keys.length];

        for (int i = 0; i < phrases.length; i++) {
            phrases[i] = getValue(keys[i], context);
        }

        return phrases;
    }

    public final String getValue(String key, Context context) {
        // A stored value always wins over the default, and a missing key with no default throws
        // IllegalArgumentException instead of returning an empty string.
        if (!prefs.contains(key)) {
            if (defaults.containsKey(key)) {
                prefs.edit().putString(key, defaults.get(key)).commit();
            } else {
                throw new IllegalArgumentException("Missing default tts data for key: "+key);
            }
        }

        return PreferenceManager.getDefaultSharedPreferences(context).getString(key, "");
    }

    public final void clearDefaults() {
        SharedPreferences.Editor editor = prefs.edit();
        Set<String> keys = defaults.keySet();
        for (String key: keys) {
            editor.remove(key);
        }

        editor.commit();
    }
}
