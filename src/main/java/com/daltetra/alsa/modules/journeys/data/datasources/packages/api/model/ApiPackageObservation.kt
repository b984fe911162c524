/*
 * Gson model for a single package observation, made of three nullable strings and listed in
 * ApiFaresPackagesModel.packageObservations.
 */
package com.daltetra.alsa.modules.journeys.data.datasources.packages.api.model

import com.google.gson.annotations.SerializedName

data class ApiPackageObservation(
        @SerializedName("description")
        val description: String? = null,
        @SerializedName("type")
        val type: String? = null,
        @SerializedName("icon")
        val icon: String? = null
)
