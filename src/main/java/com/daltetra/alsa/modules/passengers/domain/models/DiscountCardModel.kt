/*
 * Mutable holder whose nullable properties default to 0 and empty strings, not null.
 */
package com.daltetra.alsa.modules.passengers.domain.models

data class DiscountCardModel(
    var discountType: Int? = 0,
    var cardNumber: String? = "",
    var cardNumberExpiryDate: String? = ""
)
