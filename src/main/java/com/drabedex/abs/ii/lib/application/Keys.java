/*
 * Collects short string constants: ShortKeys lists tags such as the "h" and "i" used by
 * AppVersionUpdater, and PreferenceKeys lists the keys the step classes pass to
 * SpeechCache.getValue.
 */
package com.drabedex.abs.ii.lib.application;

public final class Keys {
    public final static class ResourceKeys {
        public final static class ShortKeys {
            public final static String[] keys = new String[]{
                "h",
                "i",
                "r",
                "s",
                "t",
                "u",
                "w"
            };
        }
    }

    public final static class PreferenceKeys {
        public static final String[] durationKeys = new String[] {
                "ab",
                "az",
                "ax",
                "ak",
                "au",
                "al",
                "an",
                "ao",
                "ap",
                "ar",
                "as",
                "at"
        };
        public static String defaultPrefKey = "ad";
        /**
         * Maps 1 through 7 to the last seven entries of durationKeys; any other index, including
         * 0, negatives and 8, falls back to "al", the same as 1.
         */
        public static String getKeyForIndex(int keyIndex) {
            switch(keyIndex) {
                case 1: return "al";
                case 2: return "an";
                case 3: return "ao";
                case 4: return "ap";
                case 5: return "ar";
                case 6: return "as";
                case 7: return "at";
                default: return "al";
            }
        }
    }
}
