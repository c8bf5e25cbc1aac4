/*
 * Returns a new AesCipher for the given key, typed as StringDecrypter.
 */
package com.drabedex.crypto;

public final class CipherFactory {
    public static StringDecrypter create(String key) {
        return new AesCipher(key);
    }
}
