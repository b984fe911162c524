/*
 * Gson target for one entry of voucherList, pairing product, QR and route data with trip counters
 * and nested country, discount and lead passenger objects. String and object fields default to
 * null and numeric ones to 0, so an absent counter reads the same as a real zero. The private
 * fields are filled by reflection but have no accessors for other code.
 */
package com.daltetra.alsa.modules.passes.data.datasources.api.models

import com.google.gson.annotations.SerializedName
import com.daltetra.alsa.app.data.api.ErrorEnvelope

class ApiResponsePass: ErrorEnvelope() {
    @SerializedName(value = "product")
    val product: String? = null

    @SerializedName(value = "qrText")
    val qrText: String? = null

    @SerializedName(value = "qrFormat")
    val qrFormat: String? = null

    @SerializedName(value = "codeSecurityBu")
    val codeSecurityBu: String? = null

    @SerializedName(value = "voucherName")
    val voucherName: String? = null

    @SerializedName(value = "digitalVoucherType")
    val digitalVoucherType: String? = null

    @SerializedName(value = "promotionalCode")
    val promotionalCode: String? = null

    @SerializedName(value = "origin")
    val origin: String? = null

    @SerializedName(value = "originName")
    val originName: String? = null

    @SerializedName(value = "destination")
    val destination: String? = null

    @SerializedName(value = "destinationName")
    val destinationName: String? = null

    @SerializedName(value = "dateFrom")
    val dateFrom: String? = null

    /**
     * The end date comes under the key toDate, while the start uses dateFrom. Each annotation
     * value must match what the server sends, whatever the property is called.
     */
    @SerializedName(value = "toDate")
    val toDate: String? = null

    @SerializedName(value = "serviceNameType")
    val serviceNameType: String? = null

    @SerializedName(value = "serviceType")
    private val serviceType: String? = null

    /**
     * The three trip counters are read separately. Nothing here derives one from another, so
     * availableTrips is exactly what the server reports.
     */
    @SerializedName(value = "availableTrips")
    val availableTrips: Int = 0

    @SerializedName(value = "voucherTripsNumber")
    val voucherTripsNumber: Int = 0

    @SerializedName(value = "redeemedTripsNumber")
    val redeemedTripsNumber: Int = 0

    @SerializedName(value = "voucherType")
    private val voucherType: String? = null

    /**
     * This is a single object, not a list, even though the key is plural.
     */
    @SerializedName(value = "appliedDiscounts")
    val appliedDiscounts: ApiResponseDiscounts? = null

    @SerializedName(value = "sharedTrips")
    private val sharedTrips: Int = 0

    @SerializedName(value = "amount")
    private val amount: Double = 0.toDouble()

    @SerializedName(value = "locator")
    val locator: String? = null

    @SerializedName(value = "originCountry")
    val originCountry: ApiResponseCountry? = null

    @SerializedName(value = "destinationCountry")
    val destinationCountry: ApiResponseCountry? = null

    @SerializedName(value = "leadPassenger")
    val leadPassenger: ApiResponseLeadPassenger? = null
}
