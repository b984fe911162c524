package com.oblazo.android.inbox.api

import android.content.Context
import com.oblazo.android.commons.api.BaseClient
import com.oblazo.android.commons.callbacks.BaseCallback
import com.oblazo.android.commons.utils.CorePreferenceUtils
import com.oblazo.android.inbox.api.request.InboxAuthenticationRequest
import com.oblazo.android.inbox.api.request.InboxPushRequest
import com.oblazo.android.inbox.api.response.InboxAuthenticationResponse
import com.oblazo.android.inbox.api.response.InboxResponse

/*
 * InboxClient
 *
 * Defines the methods that access the oblazo inbox REST API.
 * These methods are called internally by the SDK.
 */
class InboxClient : BaseClient() {

    private val URL_INBOX_BASE = "https://inbox-api.oblazo.com/v1"
    private val ENDPOINT_INBOX_NOTIFICATIONS = "/notification"
    private val ENDPOINT_INBOX_NOTIFICATIONS_WITH_SENDINGID = ENDPOINT_INBOX_NOTIFICATIONS + "/{sendingId}"
    private val ENDPOINT_INBOX_COUNTER = "/counters"
    private val ENDPOINT_INBOX_AUTH = "/auth/webhook"
    private val TAG = "[IND]InAppApi.Client"

    /**
     * Get the correct Base URL for InboxNotifications
     */
    private fun getApiURL(context: Context): String {

        // A stored inbox URL overrides the default base URL.
        var apiURL = if (CorePreferenceUtils.getInBoxApiURL(context) != null) {
            CorePreferenceUtils.getInBoxApiURL(context)!!
        } else {
            URL_INBOX_BASE
        }
        // Drops one trailing slash so that appending "/notification" cannot produce "//". The URL
        // must be non-empty, or substring throws.
        if ("/" == apiURL.substring(apiURL.length - 1)) apiURL = apiURL.substring(0, apiURL.length - 1)
        return apiURL
    }

    /**
     * Get inbox msg by API Rest
     *[pushRequest] params of the inbox request
     *[callback] callback to response
     */
    fun getInbox(pushRequest: InboxPushRequest, callback: BaseCallback?) {
        get(this.getApiURL(pushRequest.context) + ENDPOINT_INBOX_NOTIFICATIONS, pushRequest.getInboxPushRequest(), InboxResponse(pushRequest.context, callback))
    }

    /**
     * Post inbox authentication by API Rest
     *[request] params of the authentication request
     *[callback] callback to response
     */
    fun postInboxAuth(request: InboxAuthenticationRequest, callback: BaseCallback?) {
        // The body is whatever JSON was passed to setJson on the request, empty otherwise.
        post(this.getApiURL(request.context) + ENDPOINT_INBOX_AUTH, request.postInboxAuth(), InboxAuthenticationResponse(request.context, callback))
    }

    /**
     * Put inbox msg by API Rest
     *[pushRequest] params of the inbox request
     *[callback] callback to response
     */
    fun putInboxPush(pushRequest: InboxPushRequest, callback: BaseCallback?) {
        // Same path as getInbox, but sent as PUT with a JSON body built from the request's status
        // fields.
        put(this.getApiURL(pushRequest.context) + ENDPOINT_INBOX_NOTIFICATIONS, pushRequest.putInboxPushRequest(), InboxResponse(pushRequest.context, callback))
    }

    /**
     * Put inbox msg with sendingId by API Rest
     * [pushRequest]------> params of the inbox request
     * [callback]------> callback to response
     */
    fun putInboxPushWithSendingId(pushRequest: InboxPushRequest, callback: BaseCallback?) {
        // The "{sendingId}" placeholder is left in the URL; putInboxPushRequestWithSendingId
        // stores its value in the request's path map under the same tag.
        put(this.getApiURL(pushRequest.context) + ENDPOINT_INBOX_NOTIFICATIONS_WITH_SENDINGID, pushRequest.putInboxPushRequestWithSendingId(), InboxResponse(pushRequest.context, callback))
    }
}
