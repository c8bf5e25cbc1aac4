/*
 * Keeps the current fragment mode as static, process-wide state starting at 23; setMode stores the
 * old value before overwriting it.
 */
package com.drabedex.abs.ii.lib.fragmentswitch;

public final class FragmentMode {
    private static int mode = 23;
    private static int previousMode = 23;

    public static int getMode() {
        return mode;
    }

    public static void setMode(int newMode) {
        previousMode = mode;
        mode = newMode;
    }

    public static boolean isDetailMode() {
        return mode == 26 || mode == 24 || mode == 25 || mode == 27;
    }
}
