/*
 * Groups preference reads and resets. It reads the saved version and five announcement switches.
 * getLocalizedNames maps twelve preference keys to localized strings, and
 * copyLocalizedNamesToPrefs writes that map into preferences. resetCountdownData deletes the
 * cached countdown speech files. Because copyLocalizedNamesToPrefs builds on getLocalizedNames,
 * adding a key to the map is enough to have it copied too.
 */
package com.drabedex.abs.ii.lib.settings2;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.drabedex.abs.ii.lib.ResourceIds;
import com.drabedex.abs.ii.lib.text.LocalizedStrings;
import com.drabedex.abs.lib.tts.SoundFileCache;
import com.drabedex.abs.lib.tts.SpeechCache;
import com.drabedex.abs.lib.tts.WavFileSet;
import com.drabedex.task.countdown.settings.tts.TtsSoundFiles;

import java.util.HashMap;
import java.util.Iterator;

public final class PrefsDefaults
{
    /**
     * Returns "0" while no version was ever saved.
     */
    public static String getSavedVersion(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getString("aa", "0");
    }

    /**
     * Builds a new map on every call, resolving each string through the given context, so the
     * values follow the language LocalizedStrings uses at that moment.
     */
    public static HashMap<String, String> getLocalizedNames(Context context)
    {
        HashMap<String, String> map = new HashMap<>();
        map.put("ab", LocalizedStrings.getString(ResourceIds.StringIds.jeytagki_ikm_BglrkEnyemih, context));
        map.put("az", LocalizedStrings.getString(ResourceIds.StringIds.jeytagki_ikm_SihitOfEqihcxjyErvszsm, context));
        map.put("ax", LocalizedStrings.getString(ResourceIds.StringIds.jeytagki_ikm_EckOfExwkgystEhdpxzy, context));
        map.put("ak", LocalizedStrings.getString(ResourceIds.StringIds.jeytagki_ikm_EckOfWojdsktEeaimho, context));
        map.put("au", LocalizedStrings.getString(ResourceIds.StringIds.jeytagki_ikm_NtekEcejvmie, context));
        map.put("al", LocalizedStrings.getString(ResourceIds.StringIds.vxjrubwu01NujiEuxlnsz, context));
        map.put("an", LocalizedStrings.getString(ResourceIds.StringIds.vxjrubwu02NujiEuxlnsz, context));
        map.put("ao", LocalizedStrings.getString(ResourceIds.StringIds.vxjrubwu03NujiEuxlnsz, context));
        map.put("ap", LocalizedStrings.getString(ResourceIds.StringIds.vxjrubwu04NujiEuxlnsz, context));
        map.put("ar", LocalizedStrings.getString(ResourceIds.StringIds.vxjrubwu05NujiEuxlnsz, context));
        map.put("as", LocalizedStrings.getString(ResourceIds.StringIds.vxjrubwu06NujiEuxlnsz, context));
        map.put("at", LocalizedStrings.getString(ResourceIds.StringIds.vxjrubwu07NujiEuxlnsz, context));
        return map;
    }

    /**
     * All five announcement switches default to true, so every announcement is on until the user
     * turns it off.
     */
    public static boolean isBreakAnnounced(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getBoolean("ah", true);
    }

    public static boolean isExerciseStartAnnounced(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getBoolean("ba", true);
    }

    public static boolean isExerciseEndAnnounced(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getBoolean("ay", true);
    }

    public static boolean isWorkoutEndAnnounced(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getBoolean("aj", true);
    }

    public static boolean isNextExerciseAnnounced(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getBoolean("am", true);
    }

    /**
     * Overwrites each mapped key with its current localized string in one editor, and keys outside
     * the map are left alone. Because everything is applied in a single commit, the unordered
     * HashMap iteration does not affect the result.
     */
    public static void copyLocalizedNamesToPrefs(Context context)
    {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = prefs.edit();
        HashMap<String, String> localizedNames = getLocalizedNames(context);
        Iterator<String> iterator = localizedNames.keySet().iterator();
        while (iterator.hasNext()) {
            String key = iterator.next();
            editor.putString(key, localizedNames.get(key));
        }
        editor.commit();
    }

    /**
     * Deletes the countdown sound files from both the internal and the external directory, then
     * resets the speech cache. The static instance fields are cleared after the reset, so the next
     * code that reads them finds null.
     */
    public static void resetCountdownData(Context context)
    {
        TtsSoundFiles files = new WavFileSet(WavFileSet.FILES);
        files.deleteFiles(TtsSoundFiles.getInternalDir(context));
        files.deleteFiles(TtsSoundFiles.getExternalDir(context));
        SpeechCache cache = SpeechCache.getInstance(context);
        cache.resetAll();
        SpeechCache.instance = null;
        SoundFileCache.instance = null;
    }
}
