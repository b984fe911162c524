/*
 * Renders an in-app message into a WebView, handles clicks on it, and decides whether a received
 * in-app should be shown. drawInApp fills the HTML template and loads it, and a print event is
 * sent whatever happens. inAppWasClicked starts the intent chosen for the click, then records a
 * click event and a click count. isInAppSaveOnDDBBAndFilters checks the stored copy against the
 * display filters, updates the in-app cache, and returns the in-app to show, or null.
 */
package com.oblazo.android.inapp.Utils

import android.content.Context
import android.content.Intent
import android.util.Log
import android.webkit.WebView

import com.oblazo.android.commons.models.CoreAction
import com.oblazo.android.inapp.InAppConstants
import com.oblazo.android.inapp.callbacks.ShowInAppCallback
import com.oblazo.android.inapp.dao.InAppDatabase
import com.oblazo.android.inapp.interfaces.WebAppInterface
import com.oblazo.android.inapp.models.InApp
import com.oblazo.android.inapp.models.InAppAction
import com.oblazo.android.inapp.models.InAppErrorCode
import com.oblazo.android.inapp.models.InAppErrorMessage

import java.text.SimpleDateFormat
import java.util.Locale

import org.json.JSONException

class InAppUtils {

    companion object {

        @JvmStatic
        fun drawInApp(context: Context, inApp: InApp, hole: WebView, html: String, show: ShowInAppCallback) {
            // All WebView work is posted to the view's own thread. The print event in the finally
            // block is sent even when building or loading the page throws.
            hole.post {
                var html = html
                try {
                    hole.settings.javaScriptEnabled = true
                    hole.isHorizontalScrollBarEnabled = false
                    hole.isVerticalScrollBarEnabled = false
                    hole.settings.useWideViewPort = true
                    hole.settings.loadWithOverviewMode = true
                    if (inApp.customData != null) {
                        for ((key, value) in inApp.customData!!) {
                            // Each "{{key}}" placeholder is replaced with its customData value. A
                            // value that is not a String throws ClassCastException; that exception
                            // is caught below, and the page is then not loaded.
                            html = html.replace("{{$key}}", value as String, false)
                        }
                    }
                    // The page script reaches WebAppInterface under this name, so the name must
                    // match the one used in the HTML and in InAppConstants.SCRIPT.
                    hole.addJavascriptInterface(WebAppInterface(context, inApp, show), "InAppOblazoInterface")
                    // The replacement target includes the surrounding quotes. The placeholder
                    // therefore becomes a bare number in the script, for example 10000 when no
                    // time slide is stored.
                    html += InAppConstants.SCRIPT.replace(
                        "\"{{customTimeSlide}}\"",
                        InAppPreferenceUtils.getInAppCarouselTimeSlide(context).toString(),
                        false
                    )

                    hole.loadDataWithBaseURL(
                        null,
                        html,
                        "text/html; charset=utf-8",
                        "utf8",
                        null
                    )
                } catch (e: Exception) {
                    Log.e(
                        "[IND]InAppUtils",
                        "Error: " + InAppErrorMessage.INAPP_CONTENT_MESSAGE.getErrorMessage() + " description: " + e.localizedMessage
                    )
                } finally {
                    EventUtils.sendEventPrint(context, inApp)
                }
            }
        }

        /**
         * Errors from a missing or unresolvable activity are logged and swallowed. A bad deep link
         * therefore still lets the click be counted.
         */
        private fun startIntentAction(context: Context, intent: Intent?) {
            val log = com.oblazo.android.commons.utils.Log("[IND]InAppUtils",context)
            try {
                if(intent !=null) {
                    context.startActivity(intent)
                }
            }catch (e:Exception){
                log.e("deeplink incorrect: "+e.localizedMessage).writeLog()
            }
        }


        fun inAppWasClicked(
            context: Context,
            inApp: InApp,
            action: InAppAction?,
            intent: Intent?,
            fromContent: Boolean
        ): Boolean {
            var intent: Intent? = intent
            // An explicit intent takes priority; otherwise the intent is built from the action, if
            // there is one.
            intent = intent ?: action?.getIntent(context)
            try {
                when {
                    fromContent -> {

                        if (!InAppPreferenceUtils.getIntentActionDisabled(context)) {
                            InAppSendStatistics.getIntent(
                                context,
                                fromContent,
                                intent,
                                "content",
                                inApp,
                                action
                            )?.let {
                                // Assigning the flag replaces any flags already set on the intent.
                                // FLAG_ACTIVITY_NEW_TASK is needed when starting an activity from
                                // a context that is not an Activity.
                                it.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                                context.startActivity(it)
                            }
                        }
                    }
                    // A null action also takes this branch, because null is not equal to NOACTION;
                    // startIntentAction then does nothing if the intent is also null.
                    action?.type != CoreAction.Type.NOACTION -> {
                        startIntentAction(
                            context,
                            intent
                        )
                    }
                }
                // The click event and the click count are recorded for every branch that does not
                // throw, including when nothing was started. The method returns false only when an
                // exception escapes.
                EventUtils.sendEventClick(context, inApp)
                ShowInAppUtils.addNewInAppClick(context, inApp)
                return true
            } catch (e: Exception) {
                e.printStackTrace()
                return false
            }
        }

        /**
         * The stored record is found, filtered and cached. If it fails a filter, the callback is
         * told why and null is returned. If it passes, the stored record is returned. If no record
         * exists, a new one is stored, cached and returned. The database is closed in the finally
         * block on every path.
         */
        @Throws(JSONException::class)
        fun isInAppSaveOnDDBBAndFilters(context: Context, inApp: InApp, callback: ShowInAppCallback?): InApp? {
            val oblazoDatabase = InAppDatabase(context)
            val db = oblazoDatabase.open()
            return try {
            val inAppDao = db.mInAppDao
            val databaseInApp = inAppDao?.searchInAppWithInApp(inApp)
            if (databaseInApp != null) {
                // The format has no time zone, so expiry dates are written in the device's default
                // zone. Locale.US keeps the digits ASCII.
                val dateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US)
                val error = InAppFilterUtils.wasInAppPassedFilterProperties(context, databaseInApp)
                if (error != null) {
                    when (error.errorCode) {
                        InAppErrorCode.POPUP_DISMISSED_FOREVER -> {
                            callback?.didDismissForever(databaseInApp, error)
                        }
                        InAppErrorCode.INAPP_WAS_SHOWN_MANY_TIMES -> {
                            callback?.didShowManyTimes(databaseInApp, error)
                        }
                        InAppErrorCode.INAPP_WAS_CLICKED_MANY_TIMES -> {
                            callback?.didClickOut(databaseInApp, error)
                        }
                        else -> {
                        }
                    }
                    if (inApp.cacheTtl != null) {
                        // The TTL comes from the incoming inApp and is in seconds; for example, a
                        // cacheTtl of 300 gives an expiry 300000 ms from now.
                        val timeInMillis = System.currentTimeMillis() + inApp.cacheTtl!!.toLong() * 1000
                        databaseInApp.expiredDate = dateFormat.format(timeInMillis)
                    } else {
                        // With no TTL, the expiry is one hour (3,600,000 ms) from now.
                        val timeInMillis = System.currentTimeMillis() + 1000 * 60 * 60
                        databaseInApp.expiredDate = dateFormat.format(timeInMillis)
                    }
                    InAppCacheUtils.addNewInAppToCache(context, databaseInApp)
                } else {
                    InAppCacheUtils.addNewInAppToCache(context, databaseInApp)
                    return databaseInApp
                }
                // Null tells the caller not to show this in-app, because a filter rejected it.
                null
            } else {
                val newInApp = ShowInAppUtils.addNewInApp(context, inApp)
                InAppCacheUtils.addNewInAppToCache(context, newInApp)
                newInApp
            }
            } finally {
                db.close()
            }
        }
    }
}
