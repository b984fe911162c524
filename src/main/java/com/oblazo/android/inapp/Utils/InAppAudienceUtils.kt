package com.oblazo.android.inapp.Utils

import android.content.Context
import com.oblazo.android.inapp.models.InAppAudience
import org.json.JSONException

/**
 * Audiences of the device, kept in the in-app preferences, and the time until which they are
 * valid.
 */
class InAppAudienceUtils {

    companion object {

        @JvmStatic
        fun saveAudiences(context: Context, audience: InAppAudience) {
            InAppPreferenceUtils.setAudienceModel(context, audience.toString())
        }

        /** The stored audiences, or null when none were stored or they cannot be read. */
        @JvmStatic
        fun loadAudiences(context: Context): InAppAudience? {
            val stored = InAppPreferenceUtils.getAudienceModel(context) ?: return null
            return try {
                InAppAudience(stored)
            } catch (e: JSONException) {
                null
            }
        }

        /**
         * The audiences stay valid for [ttlSeconds] from now (the stored application TTL when null).
         */
        @JvmStatic
        fun saveAudienceCache(context: Context, ttlSeconds: Int?) {
            val ttl = ttlSeconds ?: InAppPreferenceUtils.getAudienceCache(context)
            InAppPreferenceUtils.setInAppAudienceDateCacheTtl(context, (System.currentTimeMillis() + ttl * 1000L).toString())
        }

        /** True when the audiences were never fetched or their time has run out. */
        @JvmStatic
        fun isAudienceCacheFinish(context: Context): Boolean {
            val until = InAppPreferenceUtils.getInAppAudienceDateCacheTtl(context)?.toLongOrNull() ?: return true
            return System.currentTimeMillis() >= until
        }
    }
}
