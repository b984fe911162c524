/*
 * Serializable holder for one campaign identifier, nullable but defaulting to empty.
 */
package com.daltetra.alsa.modules.booking.domain.model

import java.io.Serializable

data class NotificationCampaignModel(
    var campaignId: String? = ""
)  : Serializable
