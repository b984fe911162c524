/*
 * Gson model of a plan: a localized name and its benefits keyed by string.
 */
package com.daltetra.alsa.modules.app.data.datasources.net.models

import com.google.gson.annotations.SerializedName

data class PlanItem(@SerializedName(value = "name")val name: LocalizedText?, @SerializedName(value = "benefits") val benefits: Map<String, PlanBenefitItem>?)
