// Stand-in for the Adform tracking SDK (renamed package; not served by any registry). Tracking
// state is kept on the device; this machine has no tracking server.
// Short names the callers use: p = onPause, q = onResume, r = setEnabled, s = startTracking.
package com.ixridor.adformtrackingsdk;

import android.app.Activity;
import android.content.Context;

public final class a_2 {
    private a_2() {
    }

    public static void p() {
        AdformTrackingSdk.onPause();
    }

    public static void q(Activity activity) {
        AdformTrackingSdk.onResume(activity);
    }

    public static void r(boolean enabled) {
        AdformTrackingSdk.setEnabled(enabled);
    }

    public static void s(Context context, int trackingId) {
        AdformTrackingSdk.startTracking(context, trackingId);
    }
}
