/*
 * Holds the domain-side promotional code result, with non-null info and description texts.
 */
package com.daltetra.alsa.modules.journeys.domain.model

data class PromotionalCodeInfoModel(
    val valid: Boolean,
    val info: String,
    val descInfo: String
)
