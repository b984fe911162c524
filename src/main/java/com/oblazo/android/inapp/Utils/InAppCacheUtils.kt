package com.oblazo.android.inapp.Utils

import android.content.Context
import com.oblazo.android.inapp.models.InApp
import org.json.JSONArray
import org.json.JSONException

/**
 * Cache of the in-apps got from the server, kept as a JSON array in the in-app preferences: one
 * entry per in-app id, found again by the campaign code.
 */
class InAppCacheUtils {

    companion object {

        /** Adds the in-app, replacing the cached entry of the same id. */
        @JvmStatic
        fun addNewInAppToCache(context: Context, inApp: InApp?) {
            if (inApp == null) return
            val cache = InAppPreferenceUtils.getInAppCache(context)
            val updated = JSONArray()
            for (i in 0 until cache.length()) {
                val entry = cache.optJSONObject(i) ?: continue
                if (entry.optInt("inAppId") != inApp.inAppId) updated.put(entry)
            }
            updated.put(inApp.toJson())
            InAppPreferenceUtils.setInAppCache(context, updated)
        }

        /** Removes the cached entry of the in-app's id; false when there was none. */
        @JvmStatic
        fun deleteInAppFromCache(context: Context, inApp: InApp): Boolean {
            val cache = InAppPreferenceUtils.getInAppCache(context)
            val updated = JSONArray()
            var removed = false
            for (i in 0 until cache.length()) {
                val entry = cache.optJSONObject(i) ?: continue
                if (entry.optInt("inAppId") == inApp.inAppId) removed = true else updated.put(entry)
            }
            if (removed) InAppPreferenceUtils.setInAppCache(context, updated)
            return removed
        }

        /** The cached in-app of the campaign code, or null when it is not cached. */
        @JvmStatic
        fun inAppWasCached(context: Context, code: String?): InApp? {
            if (code == null) return null
            val cache = InAppPreferenceUtils.getInAppCache(context)
            for (i in 0 until cache.length()) {
                val entry = cache.optJSONObject(i) ?: continue
                try {
                    val inApp = InApp(context, entry)
                    if (inApp.schema?.code == code) return inApp
                } catch (e: JSONException) {
                    // unreadable entry: skipped
                }
            }
            return null
        }
    }
}
