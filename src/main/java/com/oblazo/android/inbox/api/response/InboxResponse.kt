/*
 * Handles a general inbox API reply the same way as the authentication reply, with one difference
 * on a 2xx status. It looks for an externalCode field in the body and, if one is there, saves it
 * as the external id in preferences before calling onSuccess. A JSONException while reading that
 * field is printed and does not stop the success callback.
 */
package com.oblazo.android.inbox.api.response

import android.content.Context
import com.oblazo.android.commons.api.responses.BaseResponse
import com.oblazo.android.commons.callbacks.BaseCallback
import com.oblazo.android.commons.utils.CorePreferenceUtils
import com.oblazo.android.commons.utils.ErrorUtils
import org.json.JSONException
import org.json.JSONObject

class InboxResponse(context: Context, callback: BaseCallback?, ) : BaseResponse(context, callback) {

    private val JSON_EXTERNAL_CODE = "externalCode"

    override fun processData(code: Int, message: String?, data: JSONObject?) {
        super.processData(code, message, data)

        if (this.statusCode in 200..299) {
            try{
                val externalId = getExternalIdFromJson((this.data))
                if (externalId != null) {
                    CorePreferenceUtils.setExternalId(context, externalId)
                }
            } catch (e: JSONException) {
                e.printStackTrace()
            }
            this.callback?.let {
                it.onSuccess(this.data)
            }
        } else {
            this.callback?.let {
                it.onFail(ErrorUtils.getErrorModel(statusCode, this.message))
            }
        }
    }

    /**
     * Returns the externalCode string, or null when the key is absent; in that case processData
     * leaves the stored external id unchanged.
     */
    fun getExternalIdFromJson(json: JSONObject): String?{
        if (json.has(JSON_EXTERNAL_CODE)) {
            return json.getString(JSON_EXTERNAL_CODE)
        }
        return null
    }

}
