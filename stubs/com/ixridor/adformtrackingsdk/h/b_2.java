// Stand-in for the Adform tracking SDK (renamed package; not served by any registry). Tracking
// state is kept on the device; this machine has no tracking server.
// Install-referrer store: a(context) sets it up, e() returns it, b(referrer) keeps the referrer.
package com.ixridor.adformtrackingsdk.h;

import android.content.Context;
import android.content.SharedPreferences;

public final class b_2 {
    private static b_2 instance;
    private final SharedPreferences prefs;

    private b_2(Context context) {
        prefs = context.getApplicationContext().getSharedPreferences("adform_referrer", Context.MODE_PRIVATE);
    }

    public static synchronized void a(Context context) {
        if (instance == null) {
            instance = new b_2(context);
        }
    }

    public static synchronized b_2 e() {
        if (instance == null) {
            throw new IllegalStateException("a(context) was not called");
        }
        return instance;
    }

    public void b(String referrer) {
        prefs.edit().putString("referrer", referrer).apply();
    }

    public String c() {
        return prefs.getString("referrer", null);
    }
}
