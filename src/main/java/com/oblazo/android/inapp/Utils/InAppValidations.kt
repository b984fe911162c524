/*
 * Checks whether the device is registered, meaning a device id or an external id is stored, and
 * whether a request has a correctly formatted app key. isValidFormatRequest skips the app key
 * check and returns true when the context is null.
 */
package com.oblazo.android.inapp.Utils

import android.content.Context

import com.oblazo.android.commons.utils.CorePreferenceUtils
import com.oblazo.android.commons.utils.CoreValidations
import com.oblazo.android.commons.utils.Log

class InAppValidations {
    companion object {
        @JvmStatic
        fun isInAppRegisterFormat(context: Context): Boolean {
            return CorePreferenceUtils.getDeviceId(context)!=null || CorePreferenceUtils.getExternalId(context)!=null
        }

        @JvmStatic
        fun isValidFormatRequest(context: Context?): Boolean {
            val log = Log("[IND]Validations")
            var result = true
            if (context != null) {
                // A failed check logs a warning and sets the result to false; it does not throw.
                if (!CoreValidations.isAppKeyFormat(context)) {
                    result = false
                    log.w("appKey is null or empty").writeLog()
                }
            }
            return result
        }
    }

}
