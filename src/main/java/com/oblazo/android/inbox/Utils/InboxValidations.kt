/*
 * Checks that the stored app key and device ID are well formed before inbox requests are made,
 * logging a warning for each field that fails.
 */
package com.oblazo.android.inbox.Utils

import android.content.Context
import com.oblazo.android.commons.utils.CorePreferenceUtils
import com.oblazo.android.commons.utils.CoreValidations
import com.oblazo.android.commons.utils.Log

class InboxValidations {

    companion object {

        fun isValidFormatRequest(context: Context): Boolean {
            val log = Log("[IND]InboxValidations")
            val deviceId = CorePreferenceUtils.getDeviceId(context)

            var isValid = true
            // Both checks always run, even after the first fails, so every problem is logged in
            // one call.
            if (!CoreValidations.isAppKeyFormat(context)) {
                isValid = false
                log.w("appKey is null or empty").writeLog()
            }

            if (!isDeviceIdFormat(deviceId)) {
                isValid = false
                log.w("deviceId is null or empty").writeLog()
            }
            return isValid
        }

        fun isDeviceIdFormat(deviceId: String?): Boolean {
            // A device ID must be non-blank, not the literal text "null", and at least 8
            // characters long. For example, "abc12345" passes and "abc1234" fails.
            return deviceId != null && !deviceId.isBlank() && "null" != deviceId && 8 <= deviceId.length
        }

    }

}
