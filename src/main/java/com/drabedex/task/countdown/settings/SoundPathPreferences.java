/*
 * Stores sound path strings under string keys in a private SharedPreferences file named by the
 * subclass. Reads are refused until a subclass sets the public initialized flag.
 */
package com.drabedex.task.countdown.settings;

import android.content.Context;
import android.content.SharedPreferences;
import android.provider.Settings;
import android.text.TextUtils;

public abstract class SoundPathPreferences {
    protected SharedPreferences prefs;
    public boolean initialized;

    protected abstract String getPrefsName();

    /**
     * Suffix to append to key before saving
     */
    @Deprecated
    protected String getSuffix() {
        return "";
    }

    public SoundPathPreferences(Context context) {
        Context preferencesContext = context.getApplicationContext();
        this.prefs = preferencesContext.getSharedPreferences(getPrefsName(), Context.MODE_PRIVATE);
    }


    public final void putSoundPath(String key, String path) {
        // With an empty suffix the path is stored under the bare key. Otherwise key and suffix are
        // joined with an underscore, the same form getSoundPath2 reads back.
        if(TextUtils.isEmpty(getSuffix())) {
            prefs.edit().putString(key, path).commit();
        } else {
            prefs.edit().putString(key + "_" + getSuffix(), path).commit();
        }
    }

    public final String getSoundPath2(String key) {
        // initialized is never set here, so a subclass must set it before any read.
        // TtsStageSettings sets it after writing its paths.
        if(!initialized) {
            throw new IllegalStateException("You must initialize object before calling to getSoundPath()");
        }
        if(TextUtils.isEmpty(getSuffix())) {
            // A key with no stored path falls back to the system default notification sound URI.
            return prefs.getString(key, Settings.System.DEFAULT_NOTIFICATION_URI.toString());
        } else {
            return prefs.getString(key + "_" + getSuffix(), Settings.System.DEFAULT_NOTIFICATION_URI.toString());
        }
    }

}
