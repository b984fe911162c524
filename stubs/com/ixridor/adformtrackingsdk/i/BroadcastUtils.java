// Stand-in for the Adform tracking SDK (renamed package; not served by any registry). Tracking
// state is kept on the device; this machine has no tracking server.
// Broadcast helpers: toMap turns extras into a map, logBroadcast logs the broadcast, decodeReferrer
// URL-decodes the referrer.
package com.ixridor.adformtrackingsdk.i;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;

public final class BroadcastUtils {
    private BroadcastUtils() {
    }

    public static Map<String, String> toMap(Bundle extras) {
        Map<String, String> map = new HashMap<>();
        if (extras != null) {
            for (String key : extras.keySet()) {
                Object value = extras.get(key);
                map.put(key, value == null ? null : String.valueOf(value));
            }
        }
        return map;
    }

    public static void logBroadcast(String action, Context context, Map<String, String> extras) {
        Log.d("AdformTracking", "broadcast " + action + " " + extras);
    }

    public static String decodeReferrer(String referrer) {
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
