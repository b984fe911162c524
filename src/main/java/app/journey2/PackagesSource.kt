/*
 * Declares how a packages model is fetched for a journey, a direction and a change flag.
 */
package app.journey2

import com.daltetra.alsa.modules.journeys.domain.model.PackagesModel

interface PackagesSource {
    fun getPackages(
        journey: String,
        direction: String,
        isChange: Boolean
    ): PackagesModel
}
