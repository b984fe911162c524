// Stand-in for the Marketing Cloud push feature's URL handler (not held in the tree); written from its callers.
package com.salesforce.marketingcloud.pushfeature.push

import android.app.PendingIntent
import android.content.Context

/** Lets the app open the URLs of push actions itself. */
fun interface UrlHandler {
    fun handleUrl(context: Context, url: String, urlSource: String): PendingIntent?
}
