/*
 * An enabled flag and a contact phone string; neither has a default, so a missing key leaves null.
 */
package com.daltetra.alsa.modules.app.data.datasources.net.models

import com.google.gson.annotations.SerializedName

data class ResponseLoyaltyPhoneConfig(
    @SerializedName("enabled") val enabled: Boolean?,
    @SerializedName("contact_phone") val contactPhone: String?
)
