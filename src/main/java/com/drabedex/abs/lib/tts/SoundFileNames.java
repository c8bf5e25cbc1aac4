/*
 * Holds one static, mutable array of names that stays null until something assigns it.
 */
package com.drabedex.abs.lib.tts;

public final class SoundFileNames {
    public static String[] names;
}
