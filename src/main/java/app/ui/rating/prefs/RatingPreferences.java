/*
 * Reads and writes the rating prompt's stored state in a private shared preferences file named
 * app_rating. Every member is static and the constructor is private. Writes use apply, so the
 * value is visible in memory at once and reaches disk in the background.
 */
package app.ui.rating.prefs;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Stored state of the rating prompt: whether it may show again, and when it was last dismissed.
 */
public final class RatingPreferences {

    private static final String PREFS_NAME = "app_rating";
    private static final String KEY_SHOW_DIALOG = "show_dialog";
    private static final String KEY_DISMISSAL_TIME = "dismissal_time";

    private RatingPreferences() {
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public static void setShowDialog(Context context, boolean showDialog) {
        prefs(context).edit().putBoolean(KEY_SHOW_DIALOG, showDialog).apply();
    }

    public static void saveDismissal(Context context) {
        // Stores the dismissal moment as wall-clock milliseconds since the epoch.
        prefs(context).edit().putLong(KEY_DISMISSAL_TIME, System.currentTimeMillis()).apply();
    }
}
