package com.daltetra.mcmsdk.utils;

/**
 * SDK log: writes to the system log only while DEBUG_MODE is on (the app's "logcat_enabled"
 * setting, read by the Tracker at start).
 */
public final class Log {

    private static final String DEFAULT_TAG = "MCMSDK";

    public static boolean DEBUG_MODE = false;

    private Log() {
    }

    public static void d(String message) {
        d(DEFAULT_TAG, message);
    }

    public static void d(String tag, String message) {
        if (DEBUG_MODE) {
            android.util.Log.d(tag, String.valueOf(message));
        }
    }

    public static void i(String tag, String message) {
        if (DEBUG_MODE) {
            android.util.Log.i(tag, String.valueOf(message));
        }
    }

    public static void e(String message) {
        e(DEFAULT_TAG, message);
    }

    public static void e(String tag, String message) {
        if (DEBUG_MODE) {
            android.util.Log.e(tag, String.valueOf(message));
        }
    }
}
