// Stand-in for the Adform tracking SDK (renamed package; not served by any registry). Tracking
// state is kept on the device; this machine has no tracking server.
// Broadcast helpers: a(bundle) turns extras into a map, a(action, context, map) logs the broadcast,
// d(referrer) URL-decodes the referrer.
package com.ixridor.adformtrackingsdk.i;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;

public final class g {
    private g() {
    }

    public static Map<String, String> a(Bundle extras) {
        Map<String, String> map = new HashMap<>();
        if (extras != null) {
            for (String key : extras.keySet()) {
                Object value = extras.get(key);
                map.put(key, value == null ? null : String.valueOf(value));
            }
        }
        return map;
    }

    public static void a(String action, Context context, Map<String, String> extras) {
        Log.d("AdformTracking", "broadcast " + action + " " + extras);
    }

    public static String d(String referrer) {
        if (referrer == null) {
            return null;
        }
        try {
            return URLDecoder.decode(referrer, "UTF-8");
        } catch (UnsupportedEncodingException | IllegalArgumentException e) {
            return referrer;
        }
    }
}
