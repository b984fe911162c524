/*
 * Gson model for one bonus entry, filled by reflection as an element of ApiBonusModel.data;
 * callers can read every property but not assign it.
 */
package com.daltetra.alsa.modules.journeys.data.datasources.bonus.api.model

import com.google.gson.annotations.SerializedName

class Data {
    @SerializedName("allowedSubsets")
    var allowedSubsets: String? = null
        /**
         * The private setter only blocks Kotlin callers; Gson writes the backing field directly,
         * so deserialization still fills it.
         */
        private set

    /**
     * Numeric fields start at 0.0, so a response without the key reads as zero rather than null;
     * Gson keeps this initializer because the class has a no-argument constructor.
     */
    @SerializedName("amount")
    var amount: Double = 0.toDouble()
        private set

    @SerializedName("company")
    var company: String? = null
        private set

    @SerializedName("dateFrom")
    var dateFrom: String? = null
        private set

    @SerializedName("depositAmount")
    var depositAmount: Double = 0.toDouble()
        private set

    @SerializedName("depositGrossAmount")
    var depositGrossAmount: Double = 0.toDouble()
        private set

    @SerializedName("digitalVoucherType")
    var digitalVoucherType: String? = null
        private set

    @SerializedName("discountApply")
    var discountApply: String? = null
        private set

    @SerializedName("listTrips")
    var listTrips: String? = null
        private set

    @SerializedName("service")
    var service: String? = null
        private set

    @SerializedName("serviceNameType")
    var serviceNameType: String? = null
        private set

    @SerializedName("serviceType")
    var serviceType: String? = null
        private set

    @SerializedName("toDate")
    var toDate: String? = null
        private set

    @SerializedName("unitaryPrice")
    var unitaryPrice: Double = 0.toDouble()
        private set

    @SerializedName("unitaryPriceWithVoucher")
    var unitaryPriceWithVoucher: Double = 0.toDouble()
        private set

    @SerializedName("validityDays")
    var validityDays: String? = null
        private set

    @SerializedName("voucherDescription")
    var voucherDescription: String? = null
        private set

    @SerializedName("voucherName")
    var voucherName: String? = null
        private set

    /**
     * Int rather than Double, so a fractional JSON number here makes Gson throw instead of
     * truncating.
     */
    @SerializedName("voucherTripsNumber")
    var voucherTripsNumber: Int = 0
        private set

    @SerializedName("voucherType")
    var voucherType: String? = null
        private set

    @SerializedName("withoutVoucherPrice")
    var withoutVoucherPrice: Double = 0.toDouble()
        private set

    /**
     * Unlike the other strings, these default to empty, but only when the key is absent; an
     * explicit JSON null still overwrites them with null.
     */
    @SerializedName("fareName")
    var fareName: String? = ""
        private set

    @SerializedName("observations")
    var observations: String? = ""
        private set
}
