/*
 * Holds a Gson-parsed promotional code check result: a validity flag plus two text fields keyed by
 * their JSON names.
 */
package com.daltetra.alsa.modules.journeys.data.datasources.journey.api.models

import com.google.gson.annotations.SerializedName

data class ApiPromotionalCodeInfoModel(
    @SerializedName("valid")
    val valid: Boolean,
    @SerializedName("info")
    val info: String,
    @SerializedName("descInfo")
    val descInfo: String
)
