/*
 * Gson model for one passenger in ApiFaresPackagesModel.packagePassengers, pairing an id and type
 * with a promotion code and per-passenger package prices, all nullable strings.
 */
package com.daltetra.alsa.modules.journeys.data.datasources.packages.api.model

import com.google.gson.annotations.SerializedName

data class ApiPackagePassenger(
        @SerializedName("id")
        val id: String? = null,
        @SerializedName("type")
        val type: String? = null,
        @SerializedName("promotionCode")
        val promotionCode: String? = null,
        @SerializedName("genericPackagePrice")
        val genericPackagePrice: String? = null,
        @SerializedName("packagePrice")
        val packagePrice: String? = null
)
