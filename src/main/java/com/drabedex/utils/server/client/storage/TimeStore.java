/*
 * Reads and writes one long in the private timestore preferences. The entry name joins appId and
 * key with a slash, so several app ids can share the file.
 */
package com.drabedex.utils.server.client.storage;

import android.content.Context;

/**
 * A second copy of a long value per key and app id, kept apart from the default preferences.
 */
public final class TimeStore
{
    private final String key;
    private final String appId;

    public TimeStore(String key, String appId)
    {
        this.key = key;
        this.appId = appId;
    }

    /**
     * Returns 0 when nothing was written.
     */
    public final long read(Context context)
    {
        // Example: appId "a" and key "t" give the entry "a/t".
        return context.getSharedPreferences("timestore", Context.MODE_PRIVATE).getLong(appId + "/" + key, 0L);
    }

    public final void write(long value, Context context)
    {
        // commit writes synchronously, so a read right after this call sees the new value.
        context.getSharedPreferences("timestore", Context.MODE_PRIVATE).edit().putLong(appId + "/" + key, value).commit();
    }
}
