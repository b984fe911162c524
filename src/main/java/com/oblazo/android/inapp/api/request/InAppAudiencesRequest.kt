/*
 * Builds the query string of an audiences request from stored preferences. getAudiences writes it
 * into the inherited params and returns this request, so the values are read at that call, not
 * when the request is constructed.
 */
package com.oblazo.android.inapp.api.request

import android.content.Context
import com.oblazo.android.commons.api.requests.BaseRequest
import com.oblazo.android.commons.models.EncryptionType
import com.oblazo.android.commons.utils.CorePreferenceUtils
import com.oblazo.android.inapp.Utils.InAppPreferenceUtils
import java.net.URLEncoder

class InAppAudiencesRequest(context: Context) : BaseRequest(context) {
    
    
    private fun createQueryString(): String {
        // Each present value appends "key=value&", and with none present the result is empty.
        // Example: deviceId d1 and external id x alone give deviceId=d1&externalCode=x.
        var query = ""
        CorePreferenceUtils.getDeviceId(context)?.let { deviceId ->
            query += "deviceId=$deviceId&"
        }
        InAppPreferenceUtils.getAudienceLastUpdate(context)?.let { lastUpdate ->
            query += "lastSync=${URLEncoder.encode(lastUpdate, "UTF-8")}&"
        }
        CorePreferenceUtils.getExternalId(context)?.let { externalId ->
            val encryptedExternalId = if (CorePreferenceUtils.getEncryptionType(context) == EncryptionType.RAW
                || CorePreferenceUtils.isAvoidCypher(context)
            ) {
                URLEncoder.encode(externalId, "UTF-8")
            } else {
                externalId
            }
            query += "externalCode=${encryptedExternalId}"
        }
        return query
    }
    
    fun getAudiences(): BaseRequest {
        params = createQueryString()
        return this
    }

    companion object
}
