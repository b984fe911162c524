/*
 * Turns a server inbox response into the last access time, total count, paging values and a list
 * of InboxNotification objects, and sends requests that fetch the inbox or change notification
 * status. Each request method checks the request format first and then the external-id format. It
 * then builds an InboxPushRequest, sends it through InboxClient and reports back only through the
 * caller's callback. When the server returns error code 401, it calls generateAuthToken, stores
 * the new token with CorePreferenceUtils and sends the same request once more. Validation failures
 * and caught exceptions go to showError, and server errors go to onError. The companion keeps the
 * last date and status filters given to getInbox in static fields shared by all callers.
 */
package com.oblazo.android.inbox

import android.content.Context
import android.util.Log

import com.oblazo.android.commons.callbacks.BaseCallback
import com.oblazo.android.commons.models.ErrorModel
import com.oblazo.android.commons.utils.CorePreferenceUtils
import com.oblazo.android.commons.utils.CoreValidations
import com.oblazo.android.inbox.Utils.InboxAuthListener
import com.oblazo.android.inbox.Utils.InboxErrorUtils
import com.oblazo.android.inbox.Utils.InboxValidations
import com.oblazo.android.inbox.api.InboxClient
import com.oblazo.android.inbox.api.request.InboxAuthenticationRequest
import com.oblazo.android.inbox.api.request.InboxPushRequest
import com.oblazo.android.inbox.callbacks.InboxAuthenticationCallback
import com.oblazo.android.inbox.callbacks.InboxBaseCallback
import com.oblazo.android.inbox.callbacks.InboxCallback
import com.oblazo.android.inbox.callbacks.InboxNotificationsCallback
import com.oblazo.android.inbox.models.InboxAuthMode
import com.oblazo.android.inbox.models.InboxErrorCode
import com.oblazo.android.inbox.models.InboxNotification
import com.oblazo.android.inbox.models.InboxStatus

import java.util.ArrayList

import org.json.JSONArray
import org.json.JSONObject

/** Class that represent entity "inbox"  */
class Inbox
/**
 * Inbox Class constructor
 *
 * @param context Activity or Fragment
 * @param jsonObj response JSON object when async call is processed
 */
    (context: Context, jsonObj: JSONObject) {//JSON attributes
    private val TAG = "[IND]Inbox"
    // Keys read from the response JSON in init; NOTIFICATIONS reuses the key defined on
    // InboxNotification so both classes look up the same field.
    private val LAST_ACCESS = "lastAccess"
    private val NOTIFICATIONS = InboxNotification.NOTIFICATIONS
    private val COUNT = "count"
    private val PAGESIZE = "pageSize"
    private val PAGE = "numPage"

    // Raw timestamp string from the response. Notifications are built only when it is present, and
    // modifyStatusFromNotification compares each returned notification's sentAt against it as
    // plain strings.
    var lastAccess: String? = null
        private set

    // Total notification count reported by the server. A value of 0, whether sent by the server or
    // left at the default because the key was missing, makes getInbox report INBOX_GET_PAGE_ERROR
    // instead of success.
    var count: Int = 0
        private set

    private var pageSize: Int = 0

    private var page: Int = 0
    // Set to count divided by pageSize as a double with no rounding. For example, count 25 and
    // pageSize 10 give 2.5, not 3. It stays 0.0 when either value is 0.
    private var totalPages = 0.0

    /** Array of InboxNotification  */
    var notifications: ArrayList<InboxNotification>? = null
        private set

    /**
     * Inbox Class constructor
     *
     * @param context Activity or Fragment
     * @param jsonObj response JSON object when async call is processed
     */
    init {
        // Each field is assigned only when its key exists, so a missing key keeps the default of
        // null or 0. A value that cannot be converted makes getString or getInt throw a
        // JSONException out of the constructor.
        if (jsonObj.has(LAST_ACCESS)) {
            this.lastAccess = jsonObj.getString(LAST_ACCESS)
        }
        if (jsonObj.has(COUNT)) {
            count = jsonObj.getInt(COUNT)
        }
        if (jsonObj.has(PAGESIZE)) {
            pageSize = jsonObj.getInt(PAGESIZE)
        }
        if (jsonObj.has(PAGE)) {
            page = jsonObj.getInt(PAGE)
        }
        // Without this guard, a pageSize of 0 would make the double division give Infinity rather
        // than throw; the guard keeps totalPages at 0.0 instead.
        if (count != 0 && pageSize != 0) {
            this.totalPages = count.toDouble() / pageSize
        }
        if (jsonObj.has(NOTIFICATIONS)) {
            var notificationsArray: JSONArray? = null
            // The notifications value can arrive either as a string or as an array. A string
            // containing "[" is parsed as JSON array text, and any other string is wrapped as a
            // single-element array. A non-string value is cast to JSONArray, so a JSONObject there
            // would throw a ClassCastException.
            val tempNotificationsHasJson = jsonObj.get(NOTIFICATIONS)
            if (tempNotificationsHasJson is String) {
                if (tempNotificationsHasJson.toString().contains("[")) {
                    notificationsArray = JSONArray(tempNotificationsHasJson)
                } else {
                    notificationsArray =
                            JSONArray().put(tempNotificationsHasJson)
                }
            } else {
                notificationsArray = tempNotificationsHasJson as JSONArray
            }
            notifications = ArrayList()

            // Items are added only when lastAccess is non-null. Without a lastAccess key, the list
            // is created but stays empty even if the array has entries. Each raw element from the
            // array is passed to InboxNotification along with lastAccess.
            for (i in 0 until notificationsArray!!.length()) {
                if (this.lastAccess != null) {
                    val notification = InboxNotification(context, notificationsArray.get(i), this.lastAccess!!)
                    if (notifications != null) {
                        notifications!!.add(notification)
                    }
                }
            }
        }
    }

    /**
     * Massive notifications update to read or deleted status
     *
     * @param context  Activity or Fragment
     * @param sendings sendings list. id o externalID of sending.
     * @param status   read or deleted status
     */
    fun massiveEditNotifications(context: Context, sendings: ArrayList<Int>?, status: InboxStatus, callback: InboxBaseCallback?) {
        // Picks the status the server must find before it applies the change. A target of DELETED
        // applies only to notifications currently in CLICK. Every other target applies only to
        // those in SENT.
        massiveEditNotificationsWithInitialStatus(context, sendings, if (status == InboxStatus.DELETED) InboxStatus.CLICK else InboxStatus.SENT, status, callback)
    }


    /**
     * Massive notifications update with conditional initial status to read or deleted status
     *
     * @param context  Activity or Fragment
     * @param sendings sendings list. id o externalID of sending.
     * @param status   read or deleted status
     */
    fun massiveEditNotificationsWithInitialStatus(context: Context, sendings: ArrayList<Int>?, initialStatus: InboxStatus, status: InboxStatus, callback: InboxBaseCallback?) {
        try {
            // If the request-format check fails, the callback gets INBOX_BAD_REQUEST. If the
            // external-id check fails, it gets INBOX_EXTERNAL_ID_NO_REGISTERED. In both cases no
            // network call is made.
            if (InboxValidations.isValidFormatRequest(context)) {
                if (CoreValidations.isExternalIdFormat(context)) {
                    val request = InboxPushRequest(context)
                    // A null list leaves the sending ids unset on the request; only the statuses
                    // are sent.
                    sendings?.apply{
                        request.setSendingIds(this)
                    }
                    request.setInitialStatus(initialStatus.status)

                    request.setStatus(status.status)

                    InboxClient().putInboxPush(request, object : BaseCallback() {
                        override fun onFail(errorModel: ErrorModel) {
                            // Only errorId 401 triggers a token refresh. Any other failure is
                            // forwarded with a null description, while the retry path below passes
                            // descriptionMessage.
                            if (errorModel.errorCode != null
                                    && errorModel.errorCode?.errorId != null
                                    && errorModel.errorCode?.errorId == 401) {

                                // The new token is stored before the same request object is sent
                                // again. The retry's callback has no 401 handling, so each call
                                // refreshes the token at most once.
                                generateAuthToken(context, object : InboxAuthenticationCallback(context) {
                                    override fun onSuccess(token: String) {
                                        CorePreferenceUtils.setAuthToken(context, token)
                                        InboxClient().putInboxPush(request, object : BaseCallback() {
                                            override fun onFail(errorModel: ErrorModel) {
                                                if (callback != null) {
                                                    callback.onError(errorModel.errorCode.errorId, errorModel.errorMessage.errorMessage, errorModel.descriptionMessage)
                                                }
                                            }

                                            override fun onSuccess(json: JSONObject?) {
                                                if (callback != null) {
                                                    callback.onSuccess()
                                                }
                                            }
                                        })
                                    }

                                    // Failure to obtain a token ends the operation; the auth error
                                    // is passed to the caller unchanged.
                                    override fun onError(code: Int, message: String?, description: String?) {
                                        if (callback != null) {
                                            callback.onError(code, message, description)
                                        }
                                    }
                                })
                            } else {
                                if (callback != null) {
                                    callback.onError(errorModel.errorCode.errorId, errorModel.errorMessage.errorMessage, null)
                                }
                            }
                        }

                        override fun onSuccess(json: JSONObject?) {
                            if (callback != null) {
                                callback.onSuccess()
                            }
                        }
                    })
                } else {
                    if (callback != null) {
                        callback.showError(InboxErrorUtils.showError(InboxErrorCode.INBOX_EXTERNAL_ID_NO_REGISTERED, null))
                    }
                }
            } else {
                if (callback != null) {
                    callback.showError(InboxErrorUtils.showError(InboxErrorCode.INBOX_BAD_REQUEST, null))
                }
            }
        } catch (e: Exception) {
            if (callback != null) {
                callback.showError(InboxErrorUtils.showError(InboxErrorCode.INBOX_GENERAL_ERROR, "MasiveiveEditNotifications: " + e.localizedMessage))
            }
        }

    }

    /**
     * Modify status from notification
     *
     * @param context    Activity or Fragment
     * @param idSending  id of sending.
     * @param status     new status of the notification.
     */
    fun modifyStatusFromNotification(context: Context, idSending: Int, status: InboxStatus, callback: InboxNotificationsCallback?) {
        try {
            if (InboxValidations.isValidFormatRequest(context)) {
                if (CoreValidations.isExternalIdFormat(context)) {
                    // Targets a single sending by id; no initial status is set, unlike the mass
                    // edit.
                    val request = InboxPushRequest(context)

                    request.setSendingId(idSending)

                    request.setStatus(status.status)
                    // The server answers with the updated notification, which is adjusted below
                    // before it reaches the caller.
                    InboxClient().putInboxPushWithSendingId(request, object : InboxNotificationsCallback(context) {
                        override fun onSuccess(notification: InboxNotification?) {
                            try {
                                if (notification != null) {
                                    // isRead is set to true when sentAt sorts before this inbox's
                                    // lastAccess. Both are Strings, so compareTo works character
                                    // by character. For example, "2" compares greater than "10",
                                    // and the order matches time only if both values share a
                                    // fixed-width format. This code never sets isRead to false.
                                    if (notification.sentAt != null && this@Inbox.lastAccess != null) {
                                        if (notification.sentAt!!.compareTo(this@Inbox.lastAccess!!) < 0) {
                                            notification.isRead = true

                                        }

                                    }

                                }
                                if (callback != null) {
                                    callback.onSuccess(notification)
                                }
                            } catch (e: Exception) {
                                if (callback != null) {
                                    callback.showError(InboxErrorUtils.showError(InboxErrorCode.INBOX_GENERAL_ERROR, "modifyStatusFromNotification: " + e.localizedMessage))
                                }
                            }

                        }

                        override fun onError(code: Int, message: String?, description: String?) {
                            // Same refresh-and-retry flow as the mass edit. The retry repeats the
                            // isRead adjustment and forwards any further error without refreshing
                            // again.
                            if (code == 401) {
                                generateAuthToken(context, object : InboxAuthenticationCallback(context) {
                                    override fun onSuccess(token: String) {
                                        CorePreferenceUtils.setAuthToken(context, token)
                                        InboxClient().putInboxPushWithSendingId(request, object : InboxNotificationsCallback(context) {
                                            override fun onSuccess(notification: InboxNotification?) {
                                                try {
                                                    if (notification != null) {
                                                        if (notification.sentAt != null && this@Inbox.lastAccess != null) {
                                                            if (notification.sentAt!!.compareTo(this@Inbox.lastAccess!!) < 0) {
                                                                notification.isRead = true

                                                            }

                                                        }

                                                    }
                                                    if (callback != null) {
                                                        callback.onSuccess(notification)
                                                    }
                                                } catch (e: Exception) {
                                                    if (callback != null) {
                                                        callback.showError(InboxErrorUtils.showError(InboxErrorCode.INBOX_GENERAL_ERROR, "modifyStatusFromNotification: " + e.localizedMessage))
                                                    }
                                                }

                                            }

                                            override fun onError(code: Int, message: String?, description: String?) {
                                                if (callback != null) {
                                                    callback.onError(code, message, description)
                                                }

                                            }
                                        })
                                    }

                                    // Token generation failure is forwarded as is; the status
                                    // change is not retried.
                                    override fun onError(code: Int, message: String?, description: String?) {
                                        if (callback != null) {
                                            callback.onError(code, message, description)
                                        }
                                    }
                                })
                            } else {
                                if (callback != null) {
                                    callback.onError(code, message, description)
                                }
                            }
                        }
                    })
                } else {
                    if (callback != null) {
                        callback.showError(InboxErrorUtils.showError(InboxErrorCode.INBOX_EXTERNAL_ID_NO_REGISTERED, null))
                    }
                }
            } else {
                if (callback != null) {
                    callback.showError(InboxErrorUtils.showError(InboxErrorCode.INBOX_BAD_REQUEST, null))
                }
            }
        } catch (e: Exception) {
            if (callback != null) {
                callback.showError(InboxErrorUtils.showError(InboxErrorCode.INBOX_GENERAL_ERROR, "modifyStatusFromNotification: " + e.localizedMessage))
            }
        }

    }

    companion object {

        /**
         * Static and shared by every Inbox and every call. They are written only when getInbox
         * receives a non-null value, so a later call with null keeps the earlier filter here.
         */
        private var myDateFrom: String? = null
        private var myDateTo: String? = null
        private var myStatusList: Array<InboxStatus>? = null

        /**
         * Builds the auth request body from the context's getAuthConfig when the context
         * implements InboxAuthListener; otherwise it sends an empty JSONObject. The result goes
         * straight to the given callback, which may be null. Only exceptions thrown here are
         * mapped to INBOX_GENERAL_ERROR.
         */
        fun generateAuthToken(context: Context, callback: InboxAuthenticationCallback?) {
            try {
                var authJson = JSONObject()
                if (context is InboxAuthListener) {
                    val listener = context as InboxAuthListener?
                    authJson = listener!!.getAuthConfig()
                }

                val request = InboxAuthenticationRequest(context)

                request.setJson(authJson)
                InboxClient().postInboxAuth(request, callback)

            } catch (e: Exception) {
                if (callback != null) {
                    callback.showError(InboxErrorUtils.showError(InboxErrorCode.INBOX_GENERAL_ERROR, "generateAuthToken: " + e.localizedMessage))
                }
            }

        }

        /**
         * Get Inbox without filters
         *
         * @param context  Activity or Fragment
         * @param callback Callback response
         */
        fun getInbox(context: Context, callback: InboxCallback?) {
            // Requests page 0 with no page size, dates or status filter, so the server's defaults
            // apply.
            getInbox(context, 0, null, null, null, null, callback)
        }

        /**
         * Get Inbox with array of notifications filtered by status from start to end position
         *
         * @param context    Activity or Fragment
         * @param startPos   Page number from which data is displayed.
         * @param amount     Amount of notifications loaded.
         * @param dateFrom   initial date to filter the message list.
         * @param dateTo     final date to filter the message list.
         * @param statusList array of sent, read and/or delete status.
         * @param callback   Callback response
         */
        fun getInbox(context: Context, startPos: Int?, amount: Int?, dateFrom: String?, dateTo: String?, statusList: Array<InboxStatus>?, callback: InboxCallback?) {
            try {
                // In webhook auth mode, generateAuthToken needs the context to supply its auth
                // config, so a context without InboxAuthListener is rejected up front. The
                // RuntimeException is caught below and reported as INBOX_GENERAL_ERROR rather than
                // crashing the caller.
                if (CorePreferenceUtils.getInboxAuthMode(context) == InboxAuthMode.WEBHOOK.mode) {
                    if (context !is InboxAuthListener) {
                        throw RuntimeException(context.toString() + " must implement InboxAuthListener")
                    }
                }

                if (InboxValidations.isValidFormatRequest(context)) {
                    if (CoreValidations.isExternalIdFormat(context)) {
                        val request = InboxPushRequest(context)
                        // Each optional argument is set on the request only when non-null;
                        // startPos becomes the page number and amount becomes the page size.
                        startPos?.apply{
                            request.setPage(startPos)
                        }

                        amount?.apply{
                            request.setPageSize(amount)
                        }

                        dateFrom?.apply{
                            request.setDateFrom(dateFrom)
                            myDateFrom = dateFrom
                        }

                        dateTo?.apply{
                            request.setDateTo(dateTo)
                            myDateTo = dateTo
                        }

                        statusList?.apply{
                            request.setAllStatus(statusList)
                            myStatusList = statusList
                        }

                        // Only logs whether a stored token exists; it does not change the request.
                        if (CorePreferenceUtils.getAuthToken(context) != null){
                            Log.d("TOKEN ", "auth token set")
                        }


                        InboxClient().getInbox(request, object : InboxCallback(context) {
                            override fun onSuccess(inbox: Inbox) {
                                // A successful response with count 0 is turned into
                                // INBOX_GET_PAGE_ERROR, so an empty inbox never reaches onSuccess
                                // on this first attempt.
                                if (inbox.count != 0) {
                                    if (callback != null) {
                                        callback.onSuccess(inbox)
                                    }
                                } else {
                                    if (callback != null) {
                                        callback.showError(InboxErrorUtils.showError(InboxErrorCode.INBOX_GET_PAGE_ERROR, null))
                                    }
                                }
                            }

                            override fun onError(code: Int, message: String?, description: String?) {
                                if (code == 401) {
                                    generateAuthToken(context, object : InboxAuthenticationCallback(context) {
                                        override fun onSuccess(token: String) {
                                            CorePreferenceUtils.setAuthToken(context, token)
                                            // The retry passes the caller's callback directly
                                            // instead of this wrapper. An inbox with count 0 is
                                            // therefore delivered to onSuccess rather than turned
                                            // into INBOX_GET_PAGE_ERROR, and a second 401 goes to
                                            // onError without another refresh.
                                            InboxClient().getInbox(request, callback)
                                        }

                                        // If token generation fails, its code, message and
                                        // description reach the caller and the inbox request is
                                        // not retried.
                                        override fun onError(code: Int, message: String?, description: String?) {
                                            if (callback != null) {
                                                callback.onError(code, message, description)
                                            }
                                        }
                                    })
                                } else {
                                    if (callback != null) {
                                        callback.onError(code, message, description)
                                    }
                                }
                            }
                        })
                    } else {
                        if (callback != null) {
                            callback.showError(InboxErrorUtils.showError(InboxErrorCode.INBOX_EXTERNAL_ID_NO_REGISTERED, null))
                        }
                    }
                } else {
                    if (callback != null) {
                        callback.showError(InboxErrorUtils.showError(InboxErrorCode.INBOX_BAD_REQUEST, null))
                    }
                }
            } catch (e: Exception) {
                // Exceptions from the webhook check, validation or request building all end here
                // as INBOX_GENERAL_ERROR with a fixed prefix on the message.
                if (callback != null) {
                    callback.showError(InboxErrorUtils.showError(InboxErrorCode.INBOX_GENERAL_ERROR, "Messagenbox: " + e.localizedMessage))
                }
            }

        }
    }
}
