/*
 * Stores a locale tag and a TTS engine package name as strings in the default shared preferences,
 * under two keys chosen by the subclass at construction. Reading the locale falls back to the
 * device default locale when nothing is stored, normalizes the tag through LanguageTag, and
 * getLocale turns that tag into a Locale through LocaleResolver.
 */
package com.drabedex.task.countdown.speech;

import android.content.Context;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import com.drabedex.utils.system.android.locale.LanguageTag;
import com.drabedex.utils.system.android.locale.LocaleResolver;

import java.util.Locale;

/**
 * Keeps a locale tag and a TTS engine package in the default shared preferences, under keys supplied by
 * the subclass.
 */
public abstract class LocalePreference {

    private final String localeKey;
    private final String engineKey;

    public LocalePreference(String localeKey, String engineKey) {
        this.localeKey = localeKey;
        this.engineKey = engineKey;
    }

    public final String getLocaleTag(Context context) {
        // An unset or empty stored value is replaced with Locale.getDefault() before conversion,
        // so the stored empty string is never returned as-is.
        String locTag = PreferenceManager.getDefaultSharedPreferences(context).getString(localeKey, "");
        LanguageTag tag;
        if (TextUtils.isEmpty(locTag))
            tag = new LanguageTag(Locale.getDefault());
        else
            tag = new LanguageTag(locTag);

        return tag.toFullTag();
    }

    public final Locale getLocale(Context context) {
        // Goes through getLocaleTag instead of reading preferences directly, so the device-default
        // fallback applies here too.
        LanguageTag tag = new LanguageTag(getLocaleTag(context));
        LocaleResolver localeResolver = new LocaleResolver();
        return localeResolver.toLocale(tag);
    }

    public final void setLocaleTag(String localeTag, Context context) {
        // commit() writes synchronously, so a getLocaleTag call right after this one sees the new
        // value.
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString(localeKey, localeTag).commit();
    }

    public final String getEnginePackage(Context context) {
        // No default is substituted here: an unset engine returns an empty string.
        return PreferenceManager.getDefaultSharedPreferences(context).getString(engineKey, "");
    }

    public final void setEnginePackage(String enginePackage, Context context) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString(engineKey, enginePackage).commit();
    }
}
