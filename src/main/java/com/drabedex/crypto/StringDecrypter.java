/*
 * Type that AesCipher implements and CipherFactory returns; it declares no members.
 */
package com.drabedex.crypto;

public interface StringDecrypter {
}
