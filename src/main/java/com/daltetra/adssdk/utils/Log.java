/*
 * Writes the SDK's debug messages to the Android log under one fixed tag.
 */
package com.daltetra.adssdk.utils;

/**
 * Log of the ads SDK.
 */
public final class Log {

    private static final String TAG = "AdsSdk";

    private Log() {
    }

    public static void d(String message) {
        // A null message is logged as the text "null" instead of throwing.
        android.util.Log.d(TAG, String.valueOf(message));
    }
}
