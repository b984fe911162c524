/*
 * Immutable Gson model of a benefit that has nullable id and icon strings.
 */
package com.daltetra.alsa.modules.app.data.datasources.net.models

import com.google.gson.annotations.SerializedName

data class BenefitItem(@SerializedName(value = "id") val id: String?,
                       @SerializedName(value = "icon") val icon: String?)
