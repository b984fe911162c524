package com.daltetra.alsa.modules.bookingpayment.paymentform.data.datasources.summary.api.models

import com.google.gson.annotations.SerializedName

/**
 * API Response data class for all the passengers of a summary purchase
 *
 * @property discounts List<ApiSummaryExtraResponse>?
 * @property extras List<ApiSummaryExtraResponse>?
 * @property fare ApiSummaryExtraResponse?
 * @property ingoingFarePackage ApiSummaryFarePackageResponse?
 * @property insurance ApiSummaryExtraResponse?
 * @property name String?
 * @property originalPrice String?
 * @property outgoingFarePackage ApiSummaryFarePackageResponse?
 * @property price String?
 * @property seatData ApiSummaryExtraResponse?
 * @property type String?
 * @constructor
 */
class ApiSummaryPassengerResponse {

    @SerializedName("discounts")
    @JvmField var discounts: List<ApiSummaryExtraResponse>? = null

    /**
     * Missing discounts or extras arrive as null rather than an empty list, so check for null
     * before iterating.
     */
    @SerializedName("extras")
    @JvmField var extras: List<ApiSummaryExtraResponse>? = null

    @SerializedName("fare")
    @JvmField var fare: ApiSummaryExtraResponse? = null

    @SerializedName("ingoingFarePackage")
    @JvmField var ingoingFarePackage: ApiSummaryFarePackageResponse? = null

    @SerializedName("insurance")
    @JvmField var insurance: ApiSummaryExtraResponse? = null

    @SerializedName("name")
    @JvmField var name: String? = null

    /**
     * originalPrice and price are independent strings, and nothing here checks that they agree.
     */
    @SerializedName("originalPrice")
    @JvmField var originalPrice: String? = null

    @SerializedName("outgoingFarePackage")
    @JvmField var outgoingFarePackage: ApiSummaryFarePackageResponse? = null

    @SerializedName("price")
    @JvmField var price: String? = null

    @SerializedName("seatData")
    @JvmField var seatData: ApiSummaryExtraResponse? = null

    @SerializedName("type")
    @JvmField var type: String? = null

}
