/*
 * Describes a fare package with every value kept as a nullable string, plus observation and
 * passenger lists; hasOtherObservations scans the observations for one typed otherObservation.
 */
package com.daltetra.alsa.modules.journeys.domain.model

import java.io.Serializable

data class FarePackageModel(
    val enabled: String?,
    val farePackageId: String?,
    val packageName: String?,
    val genericPackagePrice: String?,
    val packagePrice: String?,
    val totalGenericPackagePrice: String?,
    val totalPackagePrice: String?,
    val recommended: String?,
    val packageDescription: String?,
    val packageObservations: List<PackageObservationModel>?,
    val packagePassengers: List<PackagePassengerModel>?,
    val cancelablePackage: String?,
    val involvedChangePackage: String?,
): Serializable{

    fun hasOtherObservations(): Boolean{
        // A null list is treated as empty, so the method returns false instead of failing.
        val packageObservations = this.packageObservations ?: mutableListOf()
        for (observation in packageObservations){
            if (observation.type == "otherObservation")
                return true
        }

        return false
    }
}
