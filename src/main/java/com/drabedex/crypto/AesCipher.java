/*
 * Decrypts strings with AES. The constructor builds the key from the string's bytes and gets an
 * AES/ECB/PKCS5Padding cipher. decrypt turns the input into bytes through com.google.a.a.a,
 * re-inits the cipher on each call and reads the output as UTF-8.
 */
package com.drabedex.crypto;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public final class AesCipher implements StringDecrypter {
    private Cipher cipher;
    private SecretKeySpec secretKey;

    AesCipher(String key) {
        // getBytes uses the platform charset. AES accepts only 16-, 24- or 32-byte keys, and any
        // other length makes decrypt throw.
        this.secretKey = new SecretKeySpec(key.getBytes(), "AES");
        try {
            this.cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    public final String decrypt(String input) {
        byte[] decodedBytes = com.google.a.a.a(input);

        try {
            // Every failure becomes IllegalStateException.
            this.cipher.init(Cipher.DECRYPT_MODE, this.secretKey);
            return new String(this.cipher.doFinal(decodedBytes), "UTF-8");
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
