package com.oblazo.android.commons.utils

import android.content.Context

import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec

/**
 * Device helpers of the SDK.
 */
class DeviceUtils {
    companion object {
        /**
         * Lower-case hex MAC of the value under the key with the given algorithm (for example
         * HmacSHA256); null when the key or value is missing or the algorithm is unknown.
         */
        @JvmStatic
        fun hMac(context: Context?, algorithm: String, key: String?, value: String?): String? {
            if (key.isNullOrEmpty() || value == null) {
                return null
            }
            return try {
                val mac = Mac.getInstance(algorithm)
                mac.init(SecretKeySpec(key.toByteArray(Charsets.UTF_8), algorithm))
                mac.doFinal(value.toByteArray(Charsets.UTF_8)).joinToString("") { "%02x".format(it) }
            } catch (e: Exception) {
                Log("[IND]DeviceUtils", context).e(e.localizedMessage).writeLog()
                null
            }
        }
    }
}
