package com.daltetra.alsa.modules.bookingpayment.paymentform.data.datasources.summary.api.models

import com.google.gson.annotations.SerializedName

/**
 * API Request data class for farePackage in summary purchase
 *
 * @property farePackageId String?
 * @property genericPackagePrice String?
 * @property packagePrice String?
 * @property promotionCode String?
 * @property cancelablePackage String?
 * @property involvedChangePackage String?
 * @constructor
 */
class ApiSummaryFarePackageRequest(
    @SerializedName("farePackageId")
    private var farePackageId: String? = null,
    @SerializedName("genericPackagePrice")
    private var genericPackagePrice: String? = null,
    @SerializedName("packagePrice")
    private var packagePrice: String? = null,
    @SerializedName("promotionCode")
    private var promotionCode: String? = null,
    @SerializedName("cancelablePackage")
    private var cancelablePackage: String? = null,
    @SerializedName("involvedChangePackage")
    private var involvedChangePackage: String? = null
) {

}
