/*
 * Checks that the stored app key and device id look usable and that push is not disabled.
 * isValidFormatRequest logs a warning and returns false at the first failed check.
 * getInvalidParams runs the same checks and returns the first failure message, or null when all
 * pass.
 */
package com.oblazo.android.push.utils

import android.content.Context

import com.oblazo.android.commons.utils.CorePreferenceUtils
import com.oblazo.android.commons.utils.CoreValidations
import com.oblazo.android.commons.utils.Log

/**
 * Clase que contiene todos los métodos referentes a validaciones del funcionamiento "Push".
 */
internal class PushValidations {
    internal companion object {
        @JvmStatic
        fun isDeviceIdFormat(deviceId: String?): Boolean {
            // A device id passes only when it is non-null, not blank, not the literal "null" and
            // at least 8 characters long. For example, "abc12345" passes and "abc1234" fails.
            return !(deviceId == null
                    || deviceId.isBlank()
                    || deviceId == "null"
                    || deviceId.length < 8)
        }

        @JvmStatic
        fun isValidFormatRequest(context: Context): Boolean {
            val log = Log("[IND]Validations")

            if (!CoreValidations.isAppKeyFormat(context)) {
                log.w("Invalid App Key format: App key is either null or empty").writeLog()
                return false
            }
            // `also` returns its receiver, so the run block runs only when getDeviceId gives null.
            // The `return` inside `also` exits the whole function.
            CorePreferenceUtils.getDeviceId(context)?.also { deviceId ->
                if (!isDeviceIdFormat(deviceId)) {
                    log.w("Invalid Device ID format: Device ID is either null or empty").writeLog()
                    return false
                }
            } ?: run {
                log.w("Device ID is null or empty").writeLog()
                return false
            }

            if (CorePreferenceUtils.isPushDisabled(context)) {
                log.w("Push notifications are disabled").writeLog()
                return false
            }

            return true
        }

        @JvmStatic
        fun getInvalidParams(context: Context): String? {
            CorePreferenceUtils.getDeviceId(context)?.also { deviceId ->
                if (!isDeviceIdFormat(deviceId)) {
                    return "Invalid Device ID format: Device ID is either null or empty"
                }
            }?: return "Device ID is null or empty"

            // The app key is checked after the device id here, the reverse of
            // isValidFormatRequest, so when both are bad the message names the device id.
            if (!CoreValidations.isAppKeyFormat(context)) {
                return "Invalid App Key format: App key is either null or empty"
            }

            if (CorePreferenceUtils.isPushDisabled(context)) {
                return "Push service are disabled"
            }

            return null
        }
    }
}
