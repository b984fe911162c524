/*
 * Turns a raw success response into an InAppApplication and routes it. When the application is
 * enabled, the local in-app cache is updated and the subclass's typed onSuccess is called;
 * otherwise the subclass gets onFail with IN_APP_NOT_ENABLED.
 */
package com.oblazo.android.inapp.callbacks

import android.content.Context
import android.util.Log
import com.oblazo.android.commons.callbacks.BaseCallback
import com.oblazo.android.commons.models.ErrorCode
import com.oblazo.android.commons.models.ErrorMessage
import com.oblazo.android.commons.models.ErrorModel
import com.oblazo.android.inapp.models.InAppApplication
import org.json.JSONObject

abstract class InAppApplicationCallback(
    private val context: Context,
    private val TAG: String
) : BaseCallback() {
    
    override fun onSuccess(json: JSONObject?) {
        val inAppApplication = InAppApplication(context, json, false)
        if (inAppApplication.enabled) {
            // The cache is updated before the subclass is notified. The returned count of deleted
            // rows is only logged, and only when it is positive.
            val deletedRows = inAppApplication.updateCache()
            if (deletedRows > 0) {
                Log.d(TAG, "Deleted $deletedRows inApp/s cache from database")
            }
            onSuccess(inAppApplication)
        } else {
            onFail(ErrorModel(ErrorCode.IN_APP_NOT_ENABLED, ErrorMessage.IN_APP_NOT_ENABLED, null))
        }
    }
    
    abstract override fun onFail(errorModel: ErrorModel)
    
    abstract fun onSuccess(inAppApplication: InAppApplication)
}
