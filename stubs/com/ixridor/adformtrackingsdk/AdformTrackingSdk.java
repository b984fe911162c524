// Stand-in for the Adform tracking SDK (renamed package; not served by any registry). Tracking
// state is kept on the device; this machine has no tracking server.
package com.ixridor.adformtrackingsdk;

import android.app.Activity;
import android.content.Context;

public final class AdformTrackingSdk {
    private static boolean enabled;
    private static int trackingId;
    private static boolean started;
    private static Activity resumed;

    private AdformTrackingSdk() {
    }

    public static void startTracking(Context context, int id) {
        trackingId = id;
        started = true;
    }

    public static void setEnabled(boolean value) {
        enabled = value;
    }

    public static boolean isEnabled() {
        return enabled;
    }

    /** Tracking runs only after startTracking and while enabled. */
    public static boolean isTracking() {
        return started && enabled;
    }

    public static void onResume(Activity activity) {
        resumed = activity;
    }

    public static void onPause() {
        resumed = null;
    }
}
