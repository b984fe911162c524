/*
 * Builds the JSON body that posts an in-app's form, pairing the form with the device and external
 * ids, the in-app's id and version, and the platform. postForm stores the body in the inherited
 * field and returns this request.
 */
package com.oblazo.android.inapp.api.request

import android.content.Context
import com.oblazo.android.commons.api.requests.BaseRequest
import com.oblazo.android.commons.utils.CorePreferenceUtils
import com.oblazo.android.inapp.models.InApp
import org.json.JSONException
import org.json.JSONObject

class InAppFormRequest(
    context: Context,
    private val inApp: InApp,
    private val jsonForm: JSONObject?
) : BaseRequest(context) {
    
    private fun createBody(): JSONObject {
        val body = JSONObject()
        // If any put throws JSONException, the trace is printed and the keys added before it are
        // still returned.
        try {
            CorePreferenceUtils.getDeviceId(context)?.let { deviceId ->
                body.put("deviceId", deviceId)
            }
            jsonForm?.let {
                body.put("form", jsonForm)
            }
            CorePreferenceUtils.getExternalId(context)?.let { externalId ->
                body.put("externalCode", externalId)
            }
            
            body.put("inAppId", inApp.inAppId)
            body.put("version", inApp.version)
            // The platform is "harmony" when that preference is on, and "android" otherwise.
            val platform = if (CorePreferenceUtils.getHarmonyEnabled(context)) "harmony" else "android"
            body.put("platform", platform)
        } catch (ex: JSONException) {
            ex.printStackTrace()
        }
        return body
    }
    
    fun postForm(): BaseRequest {
        body = createBody()
        return this
    }

    companion object
}
