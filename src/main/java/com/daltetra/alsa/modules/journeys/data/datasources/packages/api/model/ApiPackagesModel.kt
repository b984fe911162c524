/*
 * Gson response model for packages, extending ErrorEnvelope; the two package flags are raw
 * strings, and faresPackages lists each offered package or stays null when absent.
 */
package com.daltetra.alsa.modules.journeys.data.datasources.packages.api.model

import com.google.gson.annotations.SerializedName
import com.daltetra.alsa.app.data.api.ErrorEnvelope

data class ApiPackagesModel (
    @SerializedName("cancelablePackage")
    val cancelablePackage: String? = null,
    @SerializedName("involvedChangePackage")
    val involvedChangePackage: String? = null,
    @SerializedName("faresPackages")
    val faresPackages: List<ApiFaresPackagesModel>? = null
) : ErrorEnvelope()
