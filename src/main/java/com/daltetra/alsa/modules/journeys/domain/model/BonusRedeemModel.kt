/*
 * Carries a bonus redemption's trip details as nullable, mutable strings that all default to null;
 * being Serializable, an instance can be stored or passed whole.
 */
package com.daltetra.alsa.modules.journeys.domain.model

import java.io.Serializable

data class BonusRedeemModel(
    var locator: String? = null,
    var originName: String? = null,
    var destinationName: String? = null,
    var departureDate: String? = null,
    var promotionalCode: String? = null,
    var sellingDate : String? = null,
    var departureTime: String? = null,
    var direction: String? = null,
    var returnDate: String? = null,
    var returnTime: String? = null
): Serializable
