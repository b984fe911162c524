package com.daltetra.httppinnedclientcert;

/**
 * Log of the secure HTTP client.
 */
final class Log {

    /** Debug lines are written only while this is on. */
    static boolean DEBUG_MODE;

    private Log() {
    }

    static void d(String tag, String message) {
        if (DEBUG_MODE) {
            android.util.Log.d(tag, String.valueOf(message));
        }
    }
}
