/*
 * Carries a JSON payload for the inbox authentication call. setJson replaces the payload, and
 * postInboxAuth puts it into the request body.
 */
package com.oblazo.android.inbox.api.request

import android.content.Context
import com.oblazo.android.commons.api.requests.BaseRequest
import org.json.JSONObject

class InboxAuthenticationRequest(context: Context) : BaseRequest(context) {

    private var json = JSONObject()

    /**
     * Call setJson first; otherwise the body is an empty JSON object. Returns this request so it
     * can be passed straight to the client.
     */
    fun postInboxAuth(): BaseRequest {
        body = this.json
        return this
    }

    /**
     * Set JSONObject
     * [json] JSONObject to set
     */
    fun setJson(json: JSONObject){
        this.json = json
    }
}
