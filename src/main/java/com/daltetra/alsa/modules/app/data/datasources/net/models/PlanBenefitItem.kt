/*
 * Immutable Gson model of a plan benefit: a nullable enabled flag plus a label and a description,
 * each held as Spanish and English LocalizedText.
 */
package com.daltetra.alsa.modules.app.data.datasources.net.models

import com.google.gson.annotations.SerializedName

data class PlanBenefitItem(@SerializedName(value = "enabled")val enabled: Boolean?,
                           @SerializedName(value = "label")val label: LocalizedText?,
                           @SerializedName(value = "description") val description: LocalizedText?)
