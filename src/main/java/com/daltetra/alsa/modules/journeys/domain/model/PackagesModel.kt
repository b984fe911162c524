/*
 * Serializable holder for a nullable list of possibly-null fare packages.
 */
package com.daltetra.alsa.modules.journeys.domain.model

import java.io.Serializable

data class PackagesModel(val faresPackages: List<FarePackageModel?>?) : Serializable
