package com.daltetra.httppinnedclientcert;

/**
 * Log of the secure HTTP client.
 */
final class Log {

    private Log() {
    }

    static void d(String tag, String message) {
        android.util.Log.d(tag, String.valueOf(message));
    }
}
