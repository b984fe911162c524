/*
 * Declares how bonus models are fetched for an origin code, a destination code and a departure
 * date string.
 */
package app.journey2

import com.daltetra.alsa.modules.journeys.domain.model.BonusModel

interface BonusesSource {
    fun getBonuses(
        originCode: Int,
        destinationCode: Int,
        departureDate: String
    ): java.util.ArrayList<BonusModel>
}
