/*
 * Decides whether a cached in-app message may be delivered, and which stored messages a schema
 * must exclude. inAppWasGot looks up the cached entry and hands it to inAppFilterControl. That
 * method checks expiry first: an expired entry is deleted and requested again through
 * ShowInAppUtils. Otherwise it reloads the stored row, runs wasInAppPassedFilterProperties and
 * reports the result through GetInAppCallback. getAllInAppToIgnore applies the same show, click
 * and dismiss rules read-only to every stored row of a schema. filterInAppToIgnore then trims that
 * list to the configured limit. The property check writes an incremented show count, so each call
 * to it counts as one show.
 */
package com.oblazo.android.inapp.Utils

import android.content.Context
import android.view.View
import android.widget.ImageButton

import com.oblazo.android.commons.utils.Log
import com.oblazo.android.inapp.callbacks.GetInAppCallback
import com.oblazo.android.inapp.callbacks.ShowInAppCallback
import com.oblazo.android.inapp.dao.InAppDatabase
import com.oblazo.android.inapp.models.InApp
import com.oblazo.android.inapp.models.InAppErrorCode
import com.oblazo.android.inapp.models.InAppErrorMessage
import com.oblazo.android.inapp.models.InAppErrorModel

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class InAppFilterUtils {

    companion object {
        /**
         * Secundary filter. Here are validated the aspects
         * as expirations date and the times settings
         */
        private fun inAppFilterControl(
            context: Context,
            cachedInApp: InApp?,
            origin: View?,
            iconOrigin: ImageButton?,
            wasClicked: Boolean,
            formatReceived: Boolean,
            getCallback: GetInAppCallback?,
            showCallback: ShowInAppCallback?,
        ) {
            // A null cache entry goes straight to notFound through the run branch below. A present
            // entry ends in didExpired, one of the three limit callbacks, didFound, or no callback
            // at all.
            cachedInApp?.let {
                // The pattern has no zone, so the text is read in the device's default time zone.
                // A ParseException on malformed text is not caught here, so it reaches the caller
                // of inAppWasGot.
                val expiredDate = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US).parse(cachedInApp.expiredDate)
                Log("[IND]InAppFilterUtils").d("InApp ${cachedInApp.schema.code} cache reload on: $expiredDate").writeLog()
                // The comparison is strict, so an expiry equal to the current instant still counts
                // as valid.
                if (Date().after(expiredDate)) {
                    // The callback gets the entry before it is deleted from the cache, so it can
                    // still read its fields.
                    getCallback?.didExpired(
                        cachedInApp,
                        InAppErrorUtils.showError(errorCode = InAppErrorCode.INAPP_WAS_EXPIRED, msg = null)
                    )
                    InAppCacheUtils.deleteInAppFromCache(context, cachedInApp)
                    Log("InAppFilterUtils").d("InApp ${cachedInApp.inAppId} ${cachedInApp.profile?.let { "with profile $it" }}: ${InAppErrorMessage.INAPP_WAS_EXPIRED.errorMessage} ").writeLog()
                    // The refresh reuses the same origin views and callbacks, so its result is
                    // delivered to the listeners of this request.
                    ShowInAppUtils.updateInAppGet(context, cachedInApp, origin, iconOrigin, wasClicked, formatReceived, getCallback, showCallback)
                } else {
                    // Get local app
                    var inAppToShow: InApp?
                    var inAppError: InAppErrorModel? = null
                    val dbDao = InAppDatabase(context)
                    val db = dbDao.open()
                    // The connection is closed before the property check because
                    // wasInAppPassedFilterProperties opens its own. A null DAO or no match leaves
                    // inAppToShow null.
                    inAppToShow = db.mInAppDao?.searchInAppWithInApp(cachedInApp)
                    dbDao.close()

                    // Verify local element was find
                    if (inAppToShow != null) {
                        // Process to verify Properties
                        inAppError = wasInAppPassedFilterProperties(context, inAppToShow)
                        // Only these three codes reach a callback. Any other error code suppresses
                        // didFound as well, so the caller hears nothing.
                        inAppError?.let {
                            when (inAppError.errorCode) {
                                InAppErrorCode.POPUP_DISMISSED_FOREVER -> {
                                    getCallback?.didDismissForever(inAppToShow, inAppError)
                                }
                                InAppErrorCode.INAPP_WAS_SHOWN_MANY_TIMES -> {
                                    getCallback?.didShowManyTimes(inAppToShow, inAppError)
                                }
                                InAppErrorCode.INAPP_WAS_CLICKED_MANY_TIMES -> {
                                    getCallback?.didClickOut(inAppToShow, inAppError)
                                }
                                else -> {}
                            }
                        }
                    }

                    if (inAppError == null) {
                        // The stored row is preferred because it carries the show count that was
                        // just incremented. Without a stored row, the cached copy is reported
                        // unchecked.
                        getCallback?.didFound(inAppToShow ?: cachedInApp)
                    }
                }
            } ?: run {
                getCallback?.notFound()
            }
        }


        /**
         * Keeps only the most recently created InApps when the list is bigger
         * than the configured limit
         **/
        fun filterInAppToIgnore(context: Context, inAppList: ArrayList<InApp>): ArrayList<InApp> {
            var inAppArray = ArrayList<InApp>()

            try {
                // This limit is the maximum number of entries kept, not a count to remove.
                val numberToIgnore = InAppPreferenceUtils.getInAppLimitToIgnore(context)
                if (inAppList.size > numberToIgnore) {
                    val sdf = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US)
                    // Newest first; unparsable dates count as the oldest
                    inAppArray = ArrayList(inAppList.sortedByDescending { inApp ->
                        try {
                            sdf.parse(inApp.creationDate)
                        } catch (e: Exception) {
                            Date(0)
                        }
                    }.take(numberToIgnore))
                } else {
                    // At or under the limit, the caller's own list instance is returned, not a
                    // copy.
                    inAppArray = inAppList
                }
            } catch (e: Exception) {
                e.printStackTrace()
                // A negative limit makes take throw. It lands here, so the whole input list is
                // returned.
                inAppArray = inAppList
            }
            return inAppArray
        }

        /**
         * Collects the InApps of the schema that were shown or clicked too many times
         * or were dismissed forever
         **/
        fun getAllInAppToIgnore(context: Context, schemaCode: String): ArrayList<InApp> {
            val dbDao = InAppDatabase(context)
            val db = dbDao.open()
            // A null DAO leaves the result empty, and an empty list is still passed through the
            // limit filter below.
            val inAppList = db.mInAppDao?.getAllInAppWithSchema(schemaCode)
            val inAppDiscardList = arrayListOf<InApp>()
            val newInAppList = arrayListOf<InApp>()

            // Discard inAppList Elements
            inAppList?.let {
                if (inAppList.isNotEmpty()) {
                    for (discard in inAppList) {
                        val timesShowed = discard.properties.numberOfShows
                        val wasShow = discard.inAppShow?.timesShowed
                        val timesClicked = discard.properties.numberOfClicks
                        val wasClicked = discard.inAppShow?.timesClicked

                        // If the inApp reached the limit of shows
                        if (wasShow != null && timesShowed > 0 && wasShow >= timesShowed) {
                            Log("[IND]InAppFilterUtils").d("inApp ${discard.inAppId} ${discard.profile?.let { "with profile $it" } ?: "without profile"} was ignored because was shown $timesShowed times").writeLog()
                            inAppDiscardList.add(discard)
                            // The continue ensures each row is added at most once, under the first
                            // rule it breaks.
                            continue
                        }

                        // If the inApp reached the limit of clicks
                        if ((wasClicked != null && timesClicked > 0 && wasClicked >= timesClicked)) {
                            Log("[IND]InAppFilterUtils").d("inApp ${discard.inAppId} ${discard.profile?.let { "with profile $it" } ?: "without profile"} was ignored because was clicked ${discard.inAppShow.timesClicked} times").writeLog()
                            inAppDiscardList.add(discard)
                            continue
                        }

                        // If the inApp was dismiss forever
                        if (discard.properties.dismissForever && discard.inAppShow.wasDismissed) {
                            Log("[IND]InAppFilterUtils").d("inApp ${discard.inAppId} ${discard.profile?.let { "with profile $it" } ?: "without profile"} was ignored because was dismiss forever").writeLog()
                            inAppDiscardList.add(discard)
                        }
                    }
                }

                // Add InApp to avoid
                inAppDiscardList.distinct().forEach {
                    newInAppList.add(it)
                }
            }
            dbDao.close()
            // The discard list is capped to the most recent entries by creation date.
            return filterInAppToIgnore(context, newInAppList)
        }


        /**
         * Looks up the cached InApp for the code and runs it through the filter
         */
        fun inAppWasGot(
            context: Context,
            code: String,
            origin: View?,
            iconOrigin: ImageButton?,
            wasClicked: Boolean,
            formatReceived: Boolean,
            getCallback: GetInAppCallback?,
            showCallback: ShowInAppCallback?,
        ) {
            // A null result from the cache is passed on and reported as notFound.
            val inAppInCache = InAppCacheUtils.inAppWasCached(context, code)
            inAppFilterControl(context, inAppInCache, origin, iconOrigin, wasClicked, formatReceived, getCallback, showCallback)
        }

        /**
         * Function that validates the cached InApp Properties to complete the filter algorithm process
         */
        fun wasInAppPassedFilterProperties(
            context: Context,
            inApp: InApp
        ): InAppErrorModel? {
            // If Popup was dismiss forever
            if ((inApp.properties.dismissForever && inApp.inAppShow.wasDismissed)) {
                // This records the dismissal before returning, so the rule takes effect even for
                // later callers.
                ShowInAppUtils.addDismissForever(context, inApp)
                return InAppErrorUtils.showError(errorCode = InAppErrorCode.POPUP_DISMISSED_FOREVER, msg = null)
            }

            // If the number of shows surpassed the limit
            val timesShowedLimit = inApp.properties.numberOfShows
            val wasShow = inApp.inAppShow?.timesShowed
            val timesClickedLimit = inApp.properties.numberOfClicks
            val wasClicked = inApp.inAppShow?.timesClicked
            // A show limit of zero or less disables the show check and the increment.
            if (wasShow != null && timesShowedLimit > 0) {
                // Example with a limit of 3: a stored count of 2 passes and is written back as 3.
                // The next call sees 3 >= 3 and is rejected, so the message is allowed exactly
                // limit times.
                if (wasShow >= timesShowedLimit) {
                    return InAppErrorUtils.showError(
                        errorCode = InAppErrorCode.INAPP_WAS_SHOWN_MANY_TIMES,
                        msg = "InApp ${inApp.inAppId} ${inApp.profile?.let { "with profile $it" } ?: "without profile"} was shown more than ${inApp.properties.numberOfShows} times",
                    )
                } else {
                    val dbDao = InAppDatabase(context)
                    val db = dbDao.open()
                    // The caller's object is changed in place, so the incremented count reaches
                    // didFound.
                    inApp.inAppShow.timesShowed = (wasShow + 1)
                    db.mInAppDao?.updateInAppField(inApp)

                    Log("[IND]InAppFilterUtils").d("inApp ${inApp.inAppId} ${inApp.profile?.let { "with profile $it" } ?: "without profile"} was shown ${inApp.inAppShow.timesShowed} times and will stop showing after $timesShowedLimit times").writeLog()
                    dbDao.close()
                }
            }

            // If the number of clicks surpassed the limit
            if (timesClickedLimit > 0 && wasClicked != null) {
                if (wasClicked >= timesClickedLimit) {
                    return InAppErrorUtils.showError(
                        errorCode = InAppErrorCode.INAPP_WAS_CLICKED_MANY_TIMES,
                        msg = "InApp ${inApp.inAppId} ${inApp.profile?.let { "with profile $it" } ?: "without profile"} was clicked more than ${inApp.properties.numberOfClicks} times"
                    )
                } else if (wasClicked > 0) {
                    // Clicks under the limit are only logged and never change the result.
                    Log("[IND]InAppFilterUtils").d("inApp ${inApp.inAppId} ${inApp.profile?.let { "with profile $it" } ?: "without profile"} was clicked $wasClicked times and will stop showing with $timesClickedLimit clicks").writeLog()
                }
            }
            // Null means every check passed. Callers treat any non-null model as a rejection.
            return null
        }
    }

}
