/*
 * Handles the reply to an inbox authentication request. On a 2xx status it stores the body's token
 * in preferences and passes the body to the callback's onSuccess. Any other status is turned into
 * an error model by ErrorUtils and passed to onFail.
 */
package com.oblazo.android.inbox.api.response

import android.content.Context
import com.oblazo.android.commons.api.responses.BaseResponse
import com.oblazo.android.commons.callbacks.BaseCallback
import com.oblazo.android.commons.utils.CorePreferenceUtils
import com.oblazo.android.commons.utils.ErrorUtils
import org.json.JSONObject

class InboxAuthenticationResponse(context: Context, callback: BaseCallback?, ) : BaseResponse(context, callback) {

    private val TOKEN: String = "token"

    override fun processData(code: Int, message: String?, data: JSONObject?) {
        super.processData(code, message, data)
        if (statusCode in 200..299) {
            var token: String? = null
            this.data?.let {
                token = it.getString(TOKEN)
            }
            // When the body is null, token stays null, and null is what setAuthToken receives.
            CorePreferenceUtils.setAuthToken(context, token)
            callback?.let {
                it.onSuccess(this.data)
            }
        } else {
            callback?.let {
                it.onFail(ErrorUtils.getErrorModel(statusCode, this.message))
            }
        }
    }

}
