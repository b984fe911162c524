/*
 * Sends network log lines to logcat as debug entries and errors as error entries.
 */
package settings;

import android.util.Log;

/**
 * Writes the network log to logcat.
 */
public class SettingsProvider implements SettingsSource {

    private static final String TAG = "@dev";

    @Override
    public void log(String message) {
        Log.d(TAG, message);
    }

    @Override
    public void logError(Throwable error) {
        // String.valueOf turns a null error message into the text "null".
        Log.e(TAG, String.valueOf(error.getMessage()), error);
    }
}
