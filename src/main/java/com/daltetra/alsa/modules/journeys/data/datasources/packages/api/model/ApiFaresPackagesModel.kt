/*
 * Gson model for one fare package inside ApiPackagesModel.faresPackages, combining package-level
 * values with nested observation and passenger lists.
 */
package com.daltetra.alsa.modules.journeys.data.datasources.packages.api.model

import com.google.gson.annotations.SerializedName

data class ApiFaresPackagesModel(
    @SerializedName("enabled")
    val enabled: String? = null,
    @SerializedName("farePackageId")
    val farePackageId: String? = null,
    @SerializedName("packageName")
    val packageName: String? = null,
    @SerializedName("genericPackagePrice")
    val genericPackagePrice: String? = null,
    @SerializedName("packagePrice")
    val packagePrice: String? = null,
    @SerializedName("totalGenericPackagePrice")
    val totalGenericPackagePrice: String? = null,
    @SerializedName("totalPackagePrice")
    val totalPackagePrice: String? = null,
    @SerializedName("recommended")
    val recommended: String? = null,
    @SerializedName("packageDescription")
    val packageDescription: String? = null,
    @SerializedName("packageObservations")
    val packageObservations: List<ApiPackageObservation>? = null,
    @SerializedName("packagePassengers")
    val packagePassengers: List<ApiPackagePassenger>? = null
)
