/*
 * Fetches in-app messages and popups, keeps their stored database record in step with the server
 * copy, and decides whether to show them. inAppValidations is the entry point: it checks the
 * request format, then asks InAppFilterUtils for a stored in-app. A found in-app goes to
 * showInAppOrPopup, filter rejections are forwarded to the show callback, and notFound fetches
 * from the server through createPopUp or createInApp. updateInAppGet refetches a stored in-app,
 * and updateInAppWithInAppFromDatabase merges it through updateInAppValues, saves it, caches it
 * and runs the filters again. Every helper that opens InAppDatabase closes it within the same
 * call.
 */
package com.oblazo.android.inapp.Utils

import android.content.Context
import android.view.View
import android.webkit.WebView
import android.widget.ImageButton

import com.oblazo.android.commons.models.ErrorMessage
import com.oblazo.android.commons.models.ErrorModel
import com.oblazo.android.commons.utils.Log
import com.oblazo.android.inapp.InAppOblazo
import com.oblazo.android.inapp.callbacks.GetInAppCallback
import com.oblazo.android.inapp.callbacks.InAppCallback
import com.oblazo.android.inapp.callbacks.ShowInAppCallback
import com.oblazo.android.inapp.dao.InAppDatabase
import com.oblazo.android.inapp.models.InApp
import com.oblazo.android.inapp.models.InAppErrorCode
import com.oblazo.android.inapp.models.InAppErrorModel
import com.oblazo.android.inapp.models.InAppNotification

import java.io.UnsupportedEncodingException
import java.text.SimpleDateFormat
import java.util.Locale

import org.json.JSONException

class ShowInAppUtils {

    /**
     * All helpers live in the companion so callers need no instance, but only inAppValidations is
     * exposed to Java as a static method.
     */
    companion object {

        /**
         * Does nothing when inAppShow is null. Otherwise it marks the record dismissed and writes
         * the whole in-app back with updateInAppField.
         */
        fun addDismissForever(context: Context, inApp: InApp) {
            inApp.inAppShow?.let {
                val inAppDB = InAppDatabase(context).open()
                it.wasDismissed = true
                inAppDB.mInAppDao?.updateInAppField(inApp)
                inAppDB.close()
            }
        }

        /**
         * Stamps creation and expiry times as local-time strings with no zone, inserts the record,
         * and returns the same object it received after changing it in place. The object is
         * returned whether or not the insert succeeded; only a true result is logged.
         */
        fun addNewInApp(context: Context, inApp: InApp): InApp {
            val myFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US)
            inApp.creationDate = myFormat.format(System.currentTimeMillis())
            inApp.cacheTtl?.let {
                // cacheTtl is in seconds and is turned into milliseconds, so a cacheTtl of 600
                // gives an expiry of now plus 600000 ms.
                val expirationDate = inApp.cacheTtl?.let { cacheTime -> cacheTime.toLong() * 1000 }?.let {
                        millisecondsTtl -> System.currentTimeMillis() + millisecondsTtl
                }


                inApp.expiredDate = myFormat.format(expirationDate)
            } ?: run{
                // Without a cache TTL the in-app expires after one hour
                var expirationDate = System.currentTimeMillis() + 3600000
                inApp.expiredDate = myFormat.format(expirationDate)
            }


            val inAppDb = InAppDatabase(context).open()
            val result = inAppDb.mInAppDao?.addNewInApp(inApp)
            // The result is null when mInAppDao is null, so in that case nothing is logged either.
            if (result == true) {
                Log("[IND] ShowInApputils").d("InApp " + inApp.inAppId + " added to database").writeLog()
            }
            inAppDb.close()
            return inApp
        }

        /**
         * Adds one click to the stored counter. The !! assertions throw if timesClicked is null,
         * even though inAppShow itself was checked.
         */
        fun addNewInAppClick(context: Context, inApp: InApp) {
            inApp.inAppShow?.let{
                val inAppDB = InAppDatabase(context).open()
                inApp.inAppShow?.timesClicked = inApp.inAppShow!!.timesClicked!! + 1
                inAppDB.mInAppDao?.updateInAppField(inApp)
                inAppDB?.close()
            }
        }

        /**
         * Fetches the in-app by code from the server. Both failure paths pass the WebView back to
         * onFail. On success the in-app is shown only when isInAppSaveOnDDBBAndFilters returns
         * non-null. A null context ends the flow silently, with no callback.
         */
        @Throws(UnsupportedEncodingException::class, JSONException::class)
        fun createInApp(context: Context?, view: WebView?, inAppCode: String?, callback: ShowInAppCallback?) {
            InAppOblazo.inAppGet(context, inAppCode, object: InAppCallback(context){
                override fun onError(code: Int, message: String?, name: String?) {
                    super.onError(code, message, name)
                    callback?.onFail(inAppCode, view, message)
                }

                override fun onFail(errorModel: ErrorModel) {
                    callback?.onFail(inAppCode, view, errorModel.errorMessage.errorMessage)
                }

                @Throws(JSONException::class)
                override fun onSuccess(inApp: InApp) {
                    context?.let {
                        InAppUtils.isInAppSaveOnDDBBAndFilters(it, inApp, callback)?.let {inappDB ->
                            InAppNotification.showInApp(it, view, inappDB, callback)
                        }
                    }
                }
            })
        }

        /**
         * Follows the same flow as createInApp, but failures always report a null view and success
         * shows a popup with the given close-icon settings.
         */
        @Throws(UnsupportedEncodingException::class, JSONException::class)
        fun createPopUp(view: View?, context: Context?, inAppCode: String?, closeIcon: ImageButton?, closeIconDisabled: Boolean, callback: ShowInAppCallback?){
            InAppOblazo.inAppGet(context, inAppCode, object: InAppCallback(context){
                override fun onError(code: Int, message: String?, name: String?) {
                    super.onError(code, message, name)
                    callback?.onFail(inAppCode, null, message)
                }

                override fun onFail(errorModel: ErrorModel) {
                    callback?.onFail(inAppCode, null, errorModel.errorMessage.errorMessage)
                }

                @Throws(JSONException::class)
                override fun onSuccess(inApp: InApp) {
                    context?.let {
                        InAppUtils.isInAppSaveOnDDBBAndFilters(it, inApp, callback)?.let {inappDB ->
                            InAppNotification.showPopUp(it, view, inappDB, closeIcon, closeIconDisabled,callback)
                        }
                    }
                }
            }
            )
        }

        /**
         * A request that fails the format check reports APPKEY_BAD_REQUEST with a null view and
         * never reaches the filters or the server.
         */
        @JvmStatic
        fun inAppValidations(context: Context, view: View, inAppCode: String, closeIcon: ImageButton?, closeIconDisabled: Boolean, popup: Boolean, callback: ShowInAppCallback?){
            if(InAppValidations.isValidFormatRequest(context)){
                inAppWithFilters(context, inAppCode, view, closeIcon, closeIconDisabled, popup, object: GetInAppCallback(){
                    // A stored in-app that passed the filters is shown at once, with no server
                    // fetch.
                    override fun didFound(inApp: InApp) {
                        showInAppOrPopup(context, view, inApp, closeIcon, closeIconDisabled, popup, callback)
                    }
                    // The three rejection outcomes are forwarded to the show callback unchanged,
                    // and nothing is displayed.
                    override fun didClickOut(inApp: InApp, errorModel: InAppErrorModel) {
                        callback?.didClickOut(inApp, errorModel)
                    }

                    override fun didShowManyTimes(inApp: InApp, errorModel: InAppErrorModel) {
                        callback?.didShowManyTimes(inApp, errorModel)
                    }

                    override fun didDismissForever(inApp: InApp, errorModel: InAppErrorModel) {
                        callback?.didDismissForever(inApp, errorModel)
                    }

                    override fun didExpired(inApp: InApp, errorModel: InAppErrorModel) {
                        callback?.didExpired(inApp, errorModel)
                    }

                    @Throws(UnsupportedEncodingException::class, JSONException::class)
                    override fun notFound() {
                        if (popup) {
                            createPopUp(view, context, inAppCode, closeIcon, closeIconDisabled, callback)
                        }else{
                            // A non-popup request passes the view only when it is a WebView, as
                            // the safe cast in showInAppOrPopup does.
                            createInApp(context, view as? WebView, inAppCode, callback)
                        }
                    }
                }, callback)
            }else{
                callback?.onFail(inAppCode, null, ErrorMessage.APPKEY_BAD_REQUEST.errorMessage)
            }
        }

        /**
         * Passes both callbacks straight to InAppFilterUtils.inAppWasGot, which chooses among the
         * GetInAppCallback outcomes.
         */
        fun inAppWithFilters(context: Context, inAppCode: String, view: View, closeIcon: ImageButton?, closeIconDisabled: Boolean, popup: Boolean, getCallback: GetInAppCallback?, showCallback: ShowInAppCallback?){
            InAppFilterUtils.inAppWasGot(context, inAppCode, view, closeIcon, closeIconDisabled, popup, getCallback, showCallback)
        }

        /**
         * On the non-popup path a view that is not a WebView reaches showInApp as null.
         */
        fun showInAppOrPopup(context: Context, view: View?, inApp: InApp, closeIcon: ImageButton?, closeIconDisabled:Boolean, popup: Boolean, callback: ShowInAppCallback?){
            if(popup) {
                InAppNotification.showPopUp(context, view, inApp, closeIcon, closeIconDisabled, callback)
            }else{
                InAppNotification.showInApp(context, view as? WebView, inApp, callback)
            }

        }

        /**
         * Refetches a stored in-app by its schema code. Errors hand the view to onFail only when
         * it is a WebView. Exceptions thrown by showCallback are caught and printed so they do not
         * leave the error handlers.
         */
        @Throws(UnsupportedEncodingException::class, JSONException::class)
        fun updateInAppGet(context: Context?, inAppDb: InApp, view: View?, closeIcon: ImageButton?, closeIconDisabled: Boolean, popup: Boolean, getCallback: GetInAppCallback?, showCallback: ShowInAppCallback?) {
            InAppOblazo.inAppGet(context, inAppDb.schema.code, object : InAppCallback(context) {
                override fun onError(code: Int, message: String?, name: String?) {
                    super.onError(code, message, name)
                    try {
                        if (view is WebView) {
                            showCallback?.onFail(inAppDb.schema.code, view, message)
                        } else {
                            showCallback?.onFail(inAppDb.schema.code, null, message)
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                override fun onFail(errorModel: ErrorModel) {
                    super.onFail(errorModel)
                    try {
                        if (view is WebView) {
                            showCallback?.onFail(inAppDb.schema.code, view, errorModel.errorMessage.errorMessage)
                        } else {
                            showCallback?.onFail(inAppDb.schema.code, null, errorModel.errorMessage.errorMessage)
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                // A null context skips the merge, so no callback is ever called in that case.
                @Throws(JSONException::class)
                override fun onSuccess(inApp: InApp) {
                    context?.let {
                        updateInAppWithInAppFromDatabase(it, inApp, inAppDb, view, closeIcon, closeIconDisabled, popup, getCallback, showCallback)
                    }
                }
            })
        }

        /**
         * Copies the server fields into the stored record and returns that stored object after
         * changing it in place. Local show and click counters are kept unless the in-app id
         * changed. The expiry is always reset from the current time, either now plus cacheTtl
         * seconds or now plus one hour.
         */
        fun updateInAppValues(inAppDb: InApp, inApp: InApp): InApp {
            val myFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US)
            inApp.cacheTtl?.let {
                inAppDb.cacheTtl = it
                val expirationDate = it.toLong() * 1000 + System.currentTimeMillis()
                inAppDb.expiredDate = myFormat.format(expirationDate)
            } ?: run {
                val expirationDate = System.currentTimeMillis() + 3600000
                inAppDb.expiredDate = myFormat.format(expirationDate)
            }
            // The show-time, show-limit, click-limit, dismiss, layout and action settings are
            // overwritten only when the server copy has properties.
            inApp.properties?.let {
                val properties = inAppDb.properties
                properties.showTime = it.showTime
                properties.numberOfShows = it.numberOfShows
                properties.numberOfClicks = it.numberOfClicks
                properties.dismissForever = it.dismissForever
                properties.layout = inApp.properties?.layout
                properties.action = inApp.properties?.action
            }

            inAppDb.schema.code = inApp.schema.code
            inAppDb.schema.width = inApp.schema.width
            inAppDb.schema.height = inApp.schema.height
            inAppDb.properties.contentUrl = inApp.properties.contentUrl

            inAppDb.version = inApp.version
            inAppDb.customData = inApp.customData
            inAppDb.filters = inApp.filters
            inAppDb.name = inApp.name
            // A different in-app id means a new campaign, so its counters start over
            if (inAppDb.inAppId != inApp.inAppId) {
                inAppDb.inAppId = inApp.inAppId
                // timesShowed is reset to -1, the same value a newly inserted in-app with a show
                // limit receives in updateInAppWithInAppFromDatabase.
                inAppDb.inAppShow.timesShowed = -1
                inAppDb.inAppShow.timesClicked = 0
                inAppDb.inAppShow.wasDismissed = false
            }
            return inAppDb
        }

        /**
         * Looks for a stored match. If one exists it is merged and updated; if not, the fetched
         * in-app is inserted as it is. The result is then cached and checked against the filters.
         * Any filter error stops the display.
         */
        @Throws(JSONException::class)
        fun updateInAppWithInAppFromDatabase(context: Context, inApp: InApp, inAppDb: InApp, view: View?, closeIcon: ImageButton?, closeIconDisabled: Boolean, popup: Boolean, getCallback: GetInAppCallback?, showCallback: ShowInAppCallback?){
            val inAppDBResult: InApp =
                InAppDatabase(context).open().let { inAppDBCopy ->
                    val searchInAppWithInApp = inAppDBCopy.mInAppDao?.searchInAppWithInApp(inApp)
                    val resultInAppFromDatabase = if (searchInAppWithInApp != null) {
                        var result = updateInAppValues(searchInAppWithInApp, inApp)
                        inAppDBCopy.mInAppDao?.updateInAppField(result)
                        result


                    } else {
                        // A newly inserted in-app with a show limit starts with timesShowed set to
                        // -1.
                        if(inApp.properties.numberOfShows > 0) {
                            inApp.inAppShow?.timesShowed = -1
                        }
                        inAppDBCopy.mInAppDao?.addNewInApp(inApp)
                        inApp
                    }
                    // The database is closed before caching and filtering, and those steps work on
                    // the returned object rather than on the database.
                    inAppDBCopy.close()
                    resultInAppFromDatabase
                }
            InAppCacheUtils.addNewInAppToCache(context, inAppDBResult)
            InAppFilterUtils.wasInAppPassedFilterProperties(context, inAppDBResult)?.let { error ->
                when(error.errorCode) {
                    InAppErrorCode.INAPP_WAS_SHOWN_MANY_TIMES -> getCallback?.didShowManyTimes(inAppDBResult, error)
                    InAppErrorCode.INAPP_WAS_CLICKED_MANY_TIMES -> getCallback?.didClickOut(inAppDBResult, error)
                    InAppErrorCode.POPUP_DISMISSED_FOREVER -> getCallback?.didDismissForever(inAppDBResult, error)
                    else -> {}
                }
            } ?: run {
                // With no error, the in-app is displayed when a popup was requested or a view is
                // present. Otherwise it is only handed to didFound, and the caller decides what to
                // do with it.
                if (popup || view != null) {
                    showInAppOrPopup(context, view, inAppDBResult, closeIcon, closeIconDisabled, popup, showCallback)
                }else {
                    getCallback?.didFound(inAppDBResult)
                }
            }
        }

    }
}
