// Stand-in for the Adform tracking SDK (renamed package; not served by any registry). Tracking
// state is kept on the device; this machine has no tracking server.
// Install-referrer store: init(context) sets it up once, saveReferrer keeps the referrer.
package com.ixridor.adformtrackingsdk.h;

import android.content.Context;
import android.content.SharedPreferences;

public final class ReferrerStore {
    private static ReferrerStore instance;
    private final SharedPreferences prefs;

    private ReferrerStore(Context context) {
        prefs = context.getApplicationContext().getSharedPreferences("adform_referrer", Context.MODE_PRIVATE);
    }

    public static synchronized void init(Context context) {
        if (instance == null) {
            instance = new ReferrerStore(context);
        }
    }

    public static synchronized ReferrerStore getInstance() {
        if (instance == null) {
            throw new IllegalStateException("init(context) was not called");
        }
        return instance;
    }

    public void saveReferrer(String referrer) {
        prefs.edit().putString("referrer", referrer).apply();
    }

    public String getReferrer() {
        return prefs.getString("referrer", null);
    }
}
