// Stand-in for the decoding step of the app's hidden strings (an obfuscated library class that no
// registry serves). It is not rebuilt: it refuses every input, so AesCipher.decrypt fails and the
// callers fall back to the stored text.
package com.google.a;

public final class a {
    public static byte[] a(String input) {
        throw new UnsupportedOperationException("hidden strings are not decoded");
    }
}
