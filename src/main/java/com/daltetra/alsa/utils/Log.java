package com.daltetra.alsa.utils;

import com.daltetra.alsa.Config;

/**
 * App log: writes to the system log only in debug builds (Config.DEBUG_MODE). A caller object
 * given in place of a tag is logged under its class name.
 */
public final class Log {

    private static final String DEFAULT_TAG = "Alsa";

    private Log() {
    }

    public static void d(String message) {
        d(DEFAULT_TAG, message);
    }

    public static void d(String tag, String message) {
        if (Config.DEBUG_MODE) {
            android.util.Log.d(tag, String.valueOf(message));
        }
    }

    public static void i(String tag, String message) {
        if (Config.DEBUG_MODE) {
            android.util.Log.i(tag, String.valueOf(message));
        }
    }

    public static void e(String tag, String message) {
        if (Config.DEBUG_MODE) {
            android.util.Log.e(tag, String.valueOf(message));
        }
    }

    public static void e(Object caller, String message) {
        e(caller == null ? DEFAULT_TAG : caller.getClass().getSimpleName(), message);
    }
}
