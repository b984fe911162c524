/*
 * Groups a bonus's six PriceModel amounts with optional text fields in one mutable data class.
 */
package com.daltetra.alsa.modules.journeys.domain.model

import com.daltetra.alsa.app.domain.models.PriceModel

/**
 * The six PriceModel properties must be passed in; omitted fields default to null,
 * voucherTripsNumber to 0, and four text fields to an empty string. Generated equals, hashCode and
 * copy cover every var, so changing one alters hashCode.
 */
data class BonusModel(
        var amount: PriceModel,
        var company: String? = null,
        var dateFrom: String? = null,
        var digitalVoucherType: String? = null,
        var discountApply: String? = null,
        var service: String? = null,
        var serviceNameType: String? = null,
        var serviceType: String? = null,
        var toDate: String? = null,
        var validityDays: String? = null,
        var voucherName: String? = null,
        var voucherDescription: String? = null,
        var voucherTripsNumber: Int? = 0,
        var voucherType: String? = null,
        var withoutVoucherPrice: PriceModel,
        var unitaryPrice: PriceModel,
        var unitaryPriceWithVoucher: PriceModel,
        var fareName: String? = "",
        var observations: String? = "",
        var depositAmount: PriceModel,
        var depositGrossAmount: PriceModel,
        var allowedSubsets: String? = "",
        var listTrips: String? = ""
)
