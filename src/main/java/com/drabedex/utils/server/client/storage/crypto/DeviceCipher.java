/*
 * Derives an AES key once per instance from the package name and device id with the given salt,
 * then turns strings into Base64 ciphertext. All failures surface as IllegalStateException, so
 * callers never handle checked crypto exceptions.
 */
package com.drabedex.utils.server.client.storage.crypto;

import android.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Encrypts stored values with a key bound to this package and device, so a copied value does not
 * read on another device.
 */
public final class DeviceCipher
{
    private static final byte[] IV = new byte[16];
    private final SecretKeySpec key;

    public DeviceCipher(byte[] salt, String packageName, String deviceId)
    {
        try
        {
            SecretKeyFactory factory = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA1");
            // PBKDF2 with 1024 iterations and a 256-bit output, giving a 32-byte AES key.
            PBEKeySpec spec = new PBEKeySpec((packageName + deviceId).toCharArray(), salt, 1024, 256);
            key = new SecretKeySpec(factory.generateSecret(spec).getEncoded(), "AES");
        }
        catch (Exception e)
        {
            // A failed derivation aborts construction, so an instance always holds a key.
            throw new IllegalStateException(e);
        }
    }

    public final String encrypt(String value)
    {
        try
        {
            // A new Cipher per call keeps no cipher state between encryptions.
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, key, new IvParameterSpec(IV));
            // NO_WRAP keeps the Base64 output on one line, ready to store as a preference string.
            return Base64.encodeToString(cipher.doFinal(value.getBytes("UTF-8")), Base64.NO_WRAP);
        }
        catch (Exception e)
        {
            throw new IllegalStateException(e);
        }
    }
}
