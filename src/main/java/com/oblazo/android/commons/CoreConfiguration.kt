package com.oblazo.android.commons

import com.oblazo.android.commons.models.EncryptionType
import com.oblazo.android.commons.models.LogLevel

/**
 * Only subclasses can be created. The permission, cypher, push-service, background-request and
 * timeout flags are vals, so they always keep their defaults. The default maintenance window runs
 * from 01:00 to 05:00. backgroundRequestsDisabled and timeoutRequestsInMilliseconds are nullable,
 * although their defaults are false and 0.
 */
abstract class CoreConfiguration {
    /**
     * Application's Identifier
     */
    var appKey: String? = null

    /**
     * enabled state
     */
    var enabled: Int = 0

    /**
     * telephony permission auto
     */
    val autoRequestPermissionTelephony : Boolean = false

    /**
     * location permission auto
     */
    val autoRequestPermissionLocation : Boolean = false

    /**
     * service sync time
     */
    var serviceSyncTime: Int = 1

    /**
     * maintenance start
     */
    var maintenanceStart: String = "01:00"

    /**
     * maintenance end
     */
    var maintenanceEnd: String = "05:00"

    /**
     * avoid cypher
     */
    val avoidCypher: Boolean = false

    /**
     * push service disabled
     */
    val disabledPushService: Boolean = false

    /**
     * log level
     */
    var logLevel: LogLevel = LogLevel.DEBUG

    /**
     * device api url
     */
    var urlDeviceApi: String = "https://device-api.oblazo.com/v1"

    /**
     * type cypher
     */
    var encryptionType: EncryptionType = EncryptionType.HASH

    /**
     * background requests disabled
     */
    val backgroundRequestsDisabled: Boolean? = false

    /**
     * Default Activity
     */
    var defaultActivity: String? = null

    /**
     * location Accuracy for update (location update)
     *
     */
    var locationAccuracy: Int = 0

    /**
     * location distance for update
     *
     */
    var locationDistance:Int = 0

    /**
     * location update minutes
     *
     */
    var locationUpdateMinutes: Int = 0

    /**
     * location enabled
     *
     */
    var locationEnabled: Boolean = false

    /**
     *  timeout of requests
     *
     */
    val timeoutRequestsInMilliseconds: Int? = 0


}
