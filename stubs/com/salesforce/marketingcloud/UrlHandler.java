// Stand-in for the Salesforce Marketing Cloud SDK's url handler contract (not served by any registry);
// written from its callers in the tree.
package com.salesforce.marketingcloud;

import android.app.PendingIntent;
import android.content.Context;

/** Supplied by the app: turns a url from a message into the intent to start. */
public interface UrlHandler {
    PendingIntent handleUrl(Context context, String url, String urlSource);
}
