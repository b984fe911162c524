/*
 * Turns the HTTP result of an event-received request into a callback call. Any status from 200 to
 * 299 reports success with the inherited data. Every other status reports failure with an error
 * model built from the inherited status code and message.
 */
package com.oblazo.android.push.api.responses

import android.content.Context
import com.oblazo.android.commons.api.responses.BaseResponse
import com.oblazo.android.commons.callbacks.BaseCallback
import com.oblazo.android.commons.utils.ErrorUtils
import org.json.JSONObject

class EventReceivedResponse

/**
 * Constructor to create an instance
 * @param context
 */
(context: Context, callback: BaseCallback) : BaseResponse(context, callback) {


    override fun processData(code: Int, responseMessage: String, `object`: JSONObject?) {
        if (code in 200..299) {
            if (callback != null) callback.onSuccess(data)
        } else {
            if (callback != null) callback.onFail(
                ErrorUtils.getErrorModel(
                    statusCode,
                    message
                )
            )
        }
    }
}
