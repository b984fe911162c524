package com.oblazo.android.commons.models

import android.content.Context
import android.util.Log

import com.oblazo.android.commons.utils.CorePreferenceUtils
import com.oblazo.android.commons.utils.DateUtils

import java.util.Date

import org.json.JSONObject

/**
 * The base service config class.
 *
 *
 * This class saves the application configuration in the [CorePreferenceUtils]
 * to be used later in other components
 *
 * Instantiates a new Core application and save the values to preferences
 *
 * @param context        the context
 * @param config         the JSONObject of internal config of the service
 * @param skipSyncSaving skip saving the service sync time
 */
open class CoreApplication(
        private val context: Context,
        config: JSONObject?,
        skipSyncSaving: Boolean) {

    companion object {
    }
    
    /**
     * If app has content available
     */
    private var contentAvailable = false

    // region Location

    /**
     * Location accuracy
     */
    private var locationAccuracy = 0

    /**
     * Location distance to monitor
     */
    private var locationDistance = 0

    /**
     * Location enabled
     */
    private var locationEnabled = false

    /**
     * Location update interval in minutes
     */
    private var locationUpdateMinutes = 0
    private var serviceSyncTime = 0

    // endregion

    /**
     * Maintenance window start.
     */
    //Maintenance window
    private var maintenanceWindowStart: String
    /**
     * Maintenance window end.
     */
    private var maintenanceWindowEnd: String
    /**
     * Network events enabled.
     */
    private var networkEventsEnabled = false
    /**
     * Network update minutes.
     */
    private var networkUpdateMinutes = 0

    // region Instance creation

    /**
     * Stores config data
     */
    init {
        //Save content availability
        if (config != null) {
            // The whole raw config is stored before any field is read, so it is kept even if a
            // later typed getter throws JSONException.
            CorePreferenceUtils.setConfigV2(context, config.toString())
            if (config.has("contentAvailable")) {
                // An absent key leaves both the field default and the stored preference as they
                // were.
                this.contentAvailable = config.getBoolean("contentAvailable")
                CorePreferenceUtils.setConfigV2ContentAvailable(context, config.getBoolean("contentAvailable"))
            }

            // Save Location
            // =============
            //Location accuracy
            if (config.has("locationAccuracy")) {
                locationAccuracy = config.getInt("locationAccuracy")
            }
            //Location distance
            if (config.has("locationDistance")) {
                locationDistance = config.getInt("locationDistance")
            }
            //Location enabled
            if (config.has("locationEnabled")) {
                locationEnabled = config.getBoolean("locationEnabled")

            }
            //Location update minutes
            if (config.has("locationUpdateMinutes")) {
                locationUpdateMinutes = config.getInt("locationUpdateMinutes")
            }


            // Save Service sync time
            // ======================
            val serviceSyncDate: Date
            // serviceSyncTime is in hours. Without the key, the next sync defaults to one hour
            // from now.
            if (config.has("serviceSyncTime")) {
                //Sync after the received hours
                serviceSyncTime = config.getInt("serviceSyncTime")
                // For example, 2 hours gives now + 2 * 60 * 60 * 1000 = 7,200,000 ms. toLong()
                // keeps the product from overflowing Int once the hour count passes 596.
                serviceSyncDate = Date(System.currentTimeMillis() + serviceSyncTime.toLong() * 60 * 60 * 1000)
            } else {
                //One hour sync by default
                serviceSyncDate = Date(DateUtils.getDateNow().time + 60 * 60 * 1000)
            }
            //Save sync date
            if (!skipSyncSaving) {
                // With skipSyncSaving set, the computed date is dropped and the stored next-sync
                // time is left unchanged.
                val timestamp = DateUtils.getDateString(serviceSyncDate)
                Log.d("[IND]", "ServiceSyncTime defined on $timestamp")
                CorePreferenceUtils.setConfigV2ServiceSyncTime(context, timestamp)
            }

            // Save maintenance window
            // =======================
            if (config.has("maintenanceWindow")) {
                // Once maintenanceWindow is present, start and end are both required. A missing
                // end throws only after start has already been saved.
                val maintenanceWindowJSON = config.getJSONObject("maintenanceWindow")
                //Save window start
                maintenanceWindowStart = maintenanceWindowJSON.getString("start")
                CorePreferenceUtils.setMaintenanceStart(context, maintenanceWindowStart)
                //Save window end
                maintenanceWindowEnd = maintenanceWindowJSON.getString("end")
                CorePreferenceUtils.setMaintenanceEnd(context, maintenanceWindowEnd)
            }

            // Save Network events
            // ===================
            if (config.has("networkEventsEnabled")) {
                // The two network keys are independent, and either may be stored without the
                // other.
                this.networkEventsEnabled = config.getBoolean("networkEventsEnabled")
                CorePreferenceUtils.setNetworkEventsEnabledV2(context, networkEventsEnabled)
            }
            if (config.has("networkUpdateMinutes")) {
                this.networkUpdateMinutes = config.getInt("networkUpdateMinutes")
                CorePreferenceUtils.setNetworkUpdateMinutesV2(context, networkUpdateMinutes)
            }

            // Save Encryption
            // ===============
            if (config.has("encryptionType")) {
                // Values are matched through fromString, so unknown or differently cased values
                // still store HASH.
                val encryptionType = config.getString("encryptionType")
                CorePreferenceUtils.setEncryptionType(context, EncryptionType.fromString(encryptionType))
            }
        }
        maintenanceWindowStart = ""
        maintenanceWindowEnd = ""
    }
    // endregion
}
