/*
 * One package observation; FarePackageModel checks its type for otherObservation.
 */
package com.daltetra.alsa.modules.journeys.domain.model

import java.io.Serializable

data class PackageObservationModel(
    val description: String?,
    val type: String?,
    val icon: String?,
): Serializable
