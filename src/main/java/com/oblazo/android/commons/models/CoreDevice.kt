package com.oblazo.android.commons.models

/**
 * Core Device
 *
 * Implementation model for all modules.
 *
 * This class contains the device and its configuration
 *
 *
 */
// region Model Esential
open class CoreDevice {

    /**
     * The device id
     */
    var deviceId: String? = null

    /**
     * The device type
     */
    var deviceType: String? = null

    /**
     * The device model
     */
    var deviceModel: String? = null

    /**
     * The device brand
     */
    var deviceBrand: String? = null

    /**
     * The device OS version
     */
    var osVersion: String? = null

    /**
     * The device OS name
     */
    var osName: String? = null

    /**
     * The device locale
     */
    var locale: String? = null

    /**
     * The device is enabled to receive push
     */
    var enabled = false

    /**
     * The app version
     */
    var appVersion: String? = null

    /**
     * The app external code
     */
    var externalCode: String? = null

    /**
     * The SDK version
     */
    var version: String? = null

    /**
     * The SDK platform
     */
    var platform: String? = null

    /**
     * The SDK product
     */
    var productName: String? = null

    /**
     * The SDK product version
     */
    var productVersion: String? = null
    // endregion

    // region Model Extra

    /**
     * The time zones of the country where the device is located
     */
    var timeZone: String? = null

    /**
     * The operator company name associated with the device's IP address
     */
    var operator: String? = null

    /**
     * The difference in minutes between the time at the location of the device and UTC time, where a timezone in the
     * eastern hemisphere will have a positive offset and a timezone in the western hemisphere will have a negative
     * offset
     *
     * @return time offset
     */
    var timeOffset: Int? = null

    // endregion

    companion object {
    }
}
