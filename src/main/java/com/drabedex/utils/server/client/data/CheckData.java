/*
 * Stores a check's response code, written as decimal text and encrypted by DeviceCipher, in the
 * private checkdata preferences under the key DataCallback supplies; each save replaces the
 * previous one.
 */
package com.drabedex.utils.server.client.data;

import android.content.Context;
import android.content.SharedPreferences;

import com.drabedex.utils.server.client.storage.crypto.DeviceCipher;

/**
 * Keeps the last response code of a licence check, encrypted, under the callback's key.
 */
public final class CheckData
{
    private final DataCallback callback;
    private final SharedPreferences prefs;
    private final DeviceCipher cipher;

    public CheckData(DataCallback callback, Context context, DeviceCipher cipher)
    {
        this.callback = callback;
        this.prefs = context.getSharedPreferences("checkdata", Context.MODE_PRIVATE);
        this.cipher = cipher;
    }

    public final void save(int code)
    {
        // commit writes synchronously. Example: code 1 is stored as the ciphertext of the text
        // "1".
        prefs.edit().putString(callback.getKey(), cipher.encrypt(Integer.toString(code))).commit();
    }
}
