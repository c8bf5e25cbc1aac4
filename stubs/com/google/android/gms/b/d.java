// Stand-in for the analytics hit builders (an obfuscated Play services class that no registry
// serves): they gather a hit's parameters into a map.
package com.google.android.gms.b;

import java.util.HashMap;
import java.util.Map;

public final class d {
    public static class a<T extends a> {
        private final Map<String, String> parameters = new HashMap<String, String>();

        @SuppressWarnings("unchecked")
        public T a(String key, String value) {
            parameters.put(key, value);
            return (T) this;
        }

        public Map<String, String> a() {
            return new HashMap<String, String>(parameters);
        }
    }

    /** Builder of a screen view hit. */
    public static class b extends a<b> {
        public b() {
            a("&t", "screenview");
        }
    }
}
