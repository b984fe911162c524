/*
 * Keeps one timestamp in a private SharedPreferences file; a read before any write returns 0.
 */
package app.storage;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Keeps on the device the time (millis) the last booking was tracked.
 */
public class TrackingClock {
    private static final String PREFS = "tracking_clock";
    private static final String KEY_LAST_TRACKED = "last_tracked_time";

    private final SharedPreferences preferences;

    public TrackingClock(Context context) {
        this.preferences = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public long getLastTrackedTime() {
        return preferences.getLong(KEY_LAST_TRACKED, 0L);
    }

    public void setLastTrackedTime(long time) {
        // apply() updates the in-memory preferences at once and writes to disk in the background,
        // so a read right after this call already returns the new time.
        preferences.edit().putLong(KEY_LAST_TRACKED, time).apply();
    }
}
