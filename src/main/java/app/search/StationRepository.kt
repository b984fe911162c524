/*
 * Declares saving a station and getting the destinations for an origin station, either all of them
 * or only those matching a text filter.
 */
package app.search

import com.daltetra.alsa.modules.stations.domain.models.StationModel

interface StationRepository {
    fun saveStation(originModel: StationModel)
    fun getDestinations(originModel: StationModel): java.util.ArrayList<StationModel>
    fun filterDestinations(
        originModel: StationModel,
        textToFilter: String
    ): java.util.ArrayList<StationModel>
}
