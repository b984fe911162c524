package com.daltetra.alsa.modules.bookingpayment.paymentform.domain.model.summary

import com.daltetra.alsa.app.domain.models.PriceModel

/**
 * Domain data class that contains all the information of a fare package in summary
 *
 * @property breakdownLineType String?
 * @property price PriceModel?
 * @property grossPrice PriceModel?
 * @constructor
 */
data class FarePackageSummaryModel(
    private val breakdownLineType: String?,
    private val price: PriceModel?,
    private val grossPrice: PriceModel?
) {
}
