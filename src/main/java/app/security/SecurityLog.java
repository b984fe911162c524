/*
 * Sends security messages to Android's Log at info or error level, prefixing every tag with a
 * fixed label, while debug calls produce no output.
 */
package app.security;

import android.util.Log;

public class SecurityLog {

    public static void logInfo(String logTag, String message) {
        Log.i(buildTag(logTag), message);
    }

    public static void logError(String logTag, String message) {
        Log.e(buildTag(logTag), message);
    }

    public static void logErrorWithThrowable(String logTag, String message, Throwable throwable) {
        Log.e(buildTag(logTag), message, throwable);
    }

    // Debug output is disabled
    public static void logDebug(String logTag, String message) {
    }

    /**
     * Puts the same fixed label in front of the caller's tag for every entry this class writes.
     */
    private static String buildTag(String logTag) {
        return "SecurityComp10300302: " + logTag;
    }
}
