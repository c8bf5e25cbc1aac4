// Stand-in for an analytics tracker (an obfuscated Play services class that no registry serves):
// it keeps its parameters and every hit it is given in memory and sends nothing.
package com.google.android.gms.b;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class f {
    public final a c_3;
    public final Map<String, String> parameters = new HashMap<String, String>();
    public final List<Map<String, String>> hits = new ArrayList<Map<String, String>>();

    f(AnalyticsContext context, String trackingId) {
        c_3 = new a(context);
        parameters.put("&tid", trackingId);
    }

    public void a(String key, String value) {
        parameters.put(key, value);
    }

    public void a(Map<String, String> hit) {
        Map<String, String> sent = new HashMap<String, String>(parameters);
        sent.putAll(hit);
        hits.add(sent);
    }

    /** Activity tracking of one tracker: whether it is on and how many activity starts it saw. */
    public static final class a {
        public boolean a;
        public long b = -1L;
        public final AnalyticsContext e;

        a(AnalyticsContext context) {
            this.e = context;
        }
    }
}
