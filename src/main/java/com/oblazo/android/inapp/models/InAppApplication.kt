/*
 * Reads the "inapp" section and the top-level "serviceSyncTime" of an application JSON
 * configuration at construction. Limits and the audience cache value are written to preferences
 * immediately, while clear-cache and clear-database instructions are kept in fields. updateCache
 * later applies those instructions by wiping preference caches, the whole database or listed
 * in-apps, and returns how many items it removed. A JSONException during parsing stops reading at
 * that key, so the keys after it keep their defaults.
 */
package com.oblazo.android.inapp.models

import android.content.Context

import com.oblazo.android.commons.models.CoreApplication
import com.oblazo.android.inapp.Utils.InAppCacheUtils
import com.oblazo.android.inapp.Utils.InAppPreferenceUtils
import com.oblazo.android.inapp.dao.InAppDatabase

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * InApp application configuration.
 *
 * @constructor
 * @param   applicationEntity                 JSON configuration.
 * @property [enabled]        enabled modules.
 */
class InAppApplication(
    private val context: Context, applicationEntity: JSONObject?, debug: Boolean
) : CoreApplication(context, applicationEntity, debug) {

    /** inAppLimitToIgnore cache */
    private var inAppLimitToIgnore = 50

    /**
     * Stays false unless "inapp.enabled" is present.
     */
    var enabled = false
        private set
    private var clearCacheAll = false
    private var clearCacheList: JSONArray? = null
    private var clearDatabaseList: JSONArray? = null
    private var clearDatabaseAll: Boolean = false
    /**
     * Stays null without an "inapp" section, or when "audienceCache" exists but has no
     * "deviceTtl".
     */
    var audienceDeviceTtl: Int? = null
        private set

    /** inAppServiceSyncTime cache */
    private var inAppServiceSyncTime = 0

    init {
        applicationEntity?.let {
            try {
                if (it.has("inapp")) {
                    val inapp = it.getJSONObject("inapp")

                    if (inapp.has("enabled")) {
                        enabled = inapp.getBoolean("enabled")
                    }
                    if (inapp.has("clearCacheAll")) {
                        clearCacheAll = inapp.getBoolean("clearCacheAll")
                    }
                    if (inapp.has("clearCacheList")) {
                        clearCacheList = inapp.getJSONArray("clearCacheList")
                    }
                    if (inapp.has("clearDatabaseList")) {
                        clearDatabaseList = inapp.getJSONArray("clearDatabaseList")
                    }
                    if (inapp.has("clearDatabaseAll")) {
                        clearDatabaseAll = inapp.getBoolean("clearDatabaseAll")
                    }
                    // If "audienceCache" is absent, the fixed default 21600000 is stored. If it is
                    // present without "deviceTtl", nothing is stored.
                    if (inapp.has("audienceCache")) {
                        val audienceCache = inapp.getJSONObject("audienceCache")
                        if (audienceCache.has("deviceTtl")) {
                            audienceDeviceTtl = audienceCache.getInt("deviceTtl")
                            InAppPreferenceUtils.setAudienceCache(context, audienceDeviceTtl!!)
                        }
                    } else {
                        audienceDeviceTtl = 21600000
                        InAppPreferenceUtils.setAudienceCache(context, audienceDeviceTtl!!)
                    }
                    if (inapp.has("inAppLimitToIgnore")) {
                        inAppLimitToIgnore = inapp.getInt("inAppLimitToIgnore")
                    }
                    // This runs for every "inapp" section, so the default of 50 is persisted even
                    // when the key is missing.
                    InAppPreferenceUtils.setInAppLimitToIgnore(context, inAppLimitToIgnore)
                }
                // This key is read from the top level, outside "inapp", so it is persisted even
                // when there is no "inapp" section.
                if (it.has("serviceSyncTime")) {
                    inAppServiceSyncTime = it.getInt("serviceSyncTime")
                    InAppPreferenceUtils.setConfigInAppV2ServiceSyncTime(context, inAppServiceSyncTime)
                }
            } catch (e: JSONException) {
                // Preference writes made before the failing key remain in place.
                e.printStackTrace()
            }
        }
    }

    /**
     * Updates InApp cache.
     */
    fun updateCache(): Int {
        // Sums removals from all four steps. For example, clearCacheAll with 3 cached in-apps, a
        // database wipe returning 5 and one successful listed cache deletion returns 9.
        var numItems = 0
        // A single database handle serves both the full wipe and the per-item deletions, and it is
        // closed before returning.
        val database = InAppDatabase(context).open()

        // The audience preferences are reset too, but only the length of the in-app cache counts
        // toward numItems.
        if (clearCacheAll) {
            InAppPreferenceUtils.setAudienceModel(context, JSONArray().toString())
            InAppPreferenceUtils.setAudienceLastUpdate(context, "")
            InAppPreferenceUtils.setAudienceCache(context, 0)
            InAppPreferenceUtils.setInAppAudienceDateCacheTtl(context, "")
            numItems += InAppPreferenceUtils.getInAppCache(context).length()
            InAppPreferenceUtils.setInAppCache(context, JSONArray())
        }

        if (clearDatabaseAll) {
            // A null DAO contributes nothing to the count.
            val result = database.mInAppDao?.deleteInAppDatabase()
            if (result != null) {
                numItems += result
            }
        }

        clearCacheList?.let {
            if (it.length() > 0) {
                for (i in 0 until it.length()) {
                    // Entries that are not objects, or that parse to inAppId 0, are skipped
                    // without counting.
                    if (it[i] is JSONObject) {
                        val inApp = InApp(it[i].toString())
                        if (inApp.inAppId != 0) {
                            if (InAppCacheUtils.deleteInAppFromCache(context, inApp)) {
                                numItems++
                            }
                        }
                    }
                }
            }
        }

        clearDatabaseList?.let {
            if (it.length() > 0) {
                for (i in 0 until it.length()) {
                    if (it[i] is JSONObject) {
                        val inApp = InApp(it[i].toString())
                        if (inApp.inAppId != 0) {
                            // Entries with a non-zero version go through deleteInAppIfOldVersion
                            // and version 0 goes through deleteInApp; each true result counts as
                            // one item.
                            if (inApp.inAppVersion != 0) {
                                database.mInAppDao?.let {db ->
                                    if (db.deleteInAppIfOldVersion(inApp)) {
                                        numItems++
                                    }
                                }
                            } else {
                                database.mInAppDao?.let {db ->
                                    if (db.deleteInApp(inApp)) {
                                        numItems++
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        database.close()

        return numItems
    }
}
