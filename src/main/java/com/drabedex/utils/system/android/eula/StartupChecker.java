/*
 * Keeps the acceptance flag as a boolean in the private preferences file eula, under getKey, which
 * is eula.accepted by default. isAccepted reads false until something writes true, and subclasses
 * implement check and may override getKey.
 */
package com.drabedex.utils.system.android.eula;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.support.v4.app.FragmentActivity;

abstract public class StartupChecker {


    private String prefsName = "eula";
    private String acceptedKey = "eula.accepted";


    public final boolean isAccepted(Activity activity) {
        return getPreferences(activity).getBoolean(getKey(), false);
    }

    final SharedPreferences getPreferences(Activity activity) {
        return activity.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
    }

    public abstract void check(FragmentActivity default_activity);

    protected String getKey() {
        return acceptedKey;
    }
}
