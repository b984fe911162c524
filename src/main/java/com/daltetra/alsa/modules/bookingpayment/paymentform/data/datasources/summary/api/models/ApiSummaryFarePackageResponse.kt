package com.daltetra.alsa.modules.bookingpayment.paymentform.data.datasources.summary.api.models

import com.google.gson.annotations.SerializedName

/**
 * API class that contains the data of a fare package bought in summary purchase
 *
 * @property price String?
 * @property grossPrice String?
 * @property breakdownLineType String?
 * @constructor
 */
class ApiSummaryFarePackageResponse {

    /**
     * Prices stay unparsed strings here, and every field is null when its key is missing.
     */
    @SerializedName("grossPrice")
    val grossPrice: String ? = null

    @SerializedName("price")
    val price: String? = null

    @SerializedName("breakdownLineType")
    val breakdownLineType: String? = null

}
