// Stand-in for the analytics parameter names (an obfuscated Play services class that no registry
// serves): the name of an indexed parameter, such as a custom dimension.
package com.google.android.gms.b;

public final class i {
    public static String a(String prefix, int index) {
        return prefix + index;
    }
}
