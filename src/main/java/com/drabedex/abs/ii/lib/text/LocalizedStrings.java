/*
 * Looks up app strings through a cipher and applies the app locale to resources. applyLocale sets
 * the default Locale and resource configuration from LanguagePrefs. getString goes through
 * lookupString, which caches per resource id in StringCache, while getStringArray2 decrypts arrays
 * without caching. clearCache drops both the cache and the TranslatorHolder cipher, so the next
 * lookup rebuilds them.
 */
package com.drabedex.abs.ii.lib.text;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.util.SparseArray;

import com.drabedex.abs.ii.lib.settings2.LanguagePrefs;
import com.drabedex.crypto.AesCipher;

import java.util.Locale;

public class LocalizedStrings
{
    public static void applyLocale(Context context)
    {
        Locale locale = LanguagePrefs.getAppLocale(context);
        Locale.setDefault(locale);
        // A fresh Configuration carries only the locale into updateConfiguration.
        Configuration config = new Configuration();
        config.locale = locale;
        context.getResources().updateConfiguration(config, context.getResources().getDisplayMetrics());
    }


    /**
     * Cached values are keyed only by resource id, so after a locale change this must run, or
     * strings in the old language keep being returned.
     */
    public static void clearCache()
    {
        TranslatorHolder.translator = null;

        if (StringCache.cache != null)
            StringCache.cache.clear();

        StringCache.cache = null;
    }

    // Resource strings are stored encrypted; decrypted values are cached by resource id,
    // and a string that fails to decrypt is used as it is.
    private static String lookupString(int resId, Resources resources)
    {
        if (StringCache.cache == null)
            StringCache.cache = new SparseArray<String>();
        SparseArray<String> localCache = StringCache.cache;
        String result;
        if (localCache.indexOfKey(resId) > 0)
        {
            result = localCache.get(resId);
        }
        else
        {
            String encoded = resources.getString(resId);
            try
            {
                result = TranslatorHolder.getTranslator().decrypt(encoded);
                // Escape pairs in the decrypted text become real characters, so a backslash
                // followed by n becomes a newline.
                result = result.replace("\\n", "\n");
                result = result.replace("\\t", "\t");
                result = result.replace("\\'", "'");
                localCache.put(resId, result);
            }
            catch (Exception ex)
            {
                // Because the raw string is cached, a failed id is not retried until clearCache
                // runs.
                localCache.put(resId, encoded);
                result = encoded;
            }
        }

        return result;
    }

    public static String getString(int resId, Context context)
    {
        return lookupString(resId, context.getResources());
    }


    public static String[] getStringArray2(int resId, Context context)
    {
        Resources resources = context.getResources();
        String[] result = resources.getStringArray(resId);
        AesCipher cipher = TranslatorHolder.getTranslator();
        try
        {
            // If one entry fails to decrypt, it and every later entry stay as read from resources,
            // while earlier entries keep their decrypted text.
            for(int i = 0; i < result.length; ++i)
            {
                result[i] = cipher.decrypt(result[i]);
                result[i] = result[i].replace("\\n", "\n");
                result[i] = result[i].replace("\\t", "\t");
                result[i] = result[i].replace("\\'", "'");
            }
        }
        catch (Exception ex)
        {
        }

        return result;
    }
}
