/*
 * Stores integer values under string keys in a private SharedPreferences file named by the
 * subclass. Writes cap each value at 60000, and reads round nonzero values up to a multiple of 250
 * before capping.
 */
package com.drabedex.task.countdown.settings;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.List;

public abstract class KeyedPreferences {

    protected SharedPreferences prefs;
    private int offset = 0;
    private String[] keys;
    private List<String> knownKeys;

    public KeyedPreferences(String[] keys, Context context) {
        this.keys = keys;
        knownKeys = new ArrayList<String>();
        // getPrefsName runs inside this constructor, so a subclass must not rely on its own fields
        // there, because they are not yet set.
        this.prefs = context.getApplicationContext().getSharedPreferences(getPrefsName(), Context.MODE_PRIVATE);
    }

    protected abstract String getPrefsName();


    public final void putValue(String key, int val) {
        prefs.edit().putInt(key, clampValue(val)).commit();
    }

    public final int getValue(String key) {
        int value = prefs.getInt(key, 0);
        // A missing key and a stored zero both return 0 without rounding.
        if(value == 0) {
            return 0;
        } else {
            long valueL = value;
            boolean knownKey = knownKeys.contains(key);
            if(!knownKey)
                valueL += offset;
            // Rounds up to the next multiple of 250. For example, 1100 has remainder 100, so 150
            // is added to give 1250.
            if(valueL % 250L != 0) {
                valueL += 250L - valueL % 250L;
            }
            value = (int) valueL;
            return clampValue(value);
        }
    }

    /**
     * Clamps the value to a maximum of 60000
     */
    private static int clampValue(int value) {
        if(value > 60000L)
            value = 60000;
        return value;
    }
    
    public final void resetAll() {
        // Writes 0 to each key passed to the constructor.
        for(int i = 0; i < keys.length; i++) {
            putValue(keys[i], 0);
        }
    }
}
