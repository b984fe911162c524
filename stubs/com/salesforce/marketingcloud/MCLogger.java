// Stand-in for the Salesforce Marketing Cloud SDK's logger (not served by any registry); written from
// its callers in the tree.
package com.salesforce.marketingcloud;

import android.util.Log;

import java.util.Locale;

/** Formats the message and hands it to the SDK's log listener (see MarketingCloudSdk). */
public final class MCLogger {
    private static final String PREFIX = "~!";

    private MCLogger() {
    }

    public static String createTag(String name) {
        return PREFIX + name;
    }

    public static void d(String tag, String format, Object... args) {
        MarketingCloudSdk.log(Log.DEBUG, tag, format(format, args), null);
    }

    public static void e(String tag, Throwable throwable, String format, Object... args) {
        MarketingCloudSdk.log(Log.ERROR, tag, format(format, args), throwable);
    }

    private static String format(String format, Object... args) {
        return args == null || args.length == 0 ? format : String.format(Locale.US, format, args);
    }
}
