/*
 * Starts a journey search between two stations with a promotional code.
 */
package app.ticket.navigation

import com.daltetra.alsa.modules.stations.domain.models.StationModel

interface SearchNavigator {

    fun openSearch(
        originStation: StationModel,
        destinationStation: StationModel,
        promotionalCode: String
    )

}
