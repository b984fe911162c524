package com.daltetra.mo2o_adv.utils;

/**
 * Log of the advertising SDK: the parts of a message are joined before they are written.
 */
public final class Log {

    private static final String TAG = "MO2OAdv";

    private Log() {
    }

    public static void i(String... parts) {
        android.util.Log.i(TAG, join(parts));
    }

    public static void e(String... parts) {
        android.util.Log.e(TAG, join(parts));
    }

    private static String join(String... parts) {
        StringBuilder message = new StringBuilder();
        for (String part : parts) {
            message.append(part);
        }
        return message.toString();
    }
}
