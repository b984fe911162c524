/*
 * Passenger prices inside a fare package; only promotionCode is var, so it can be set after
 * creation.
 */
package com.daltetra.alsa.modules.journeys.domain.model

import java.io.Serializable

data class PackagePassengerModel(
    val id: String?,
    val type: String?,
    var promotionCode: String?,
    val genericPackagePrice: String?,
    val packagePrice: String?,
): Serializable
