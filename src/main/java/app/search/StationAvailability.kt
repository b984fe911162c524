/*
 * Declares how every station is fetched and how to check whether an action is available at a
 * location code.
 */
package app.search

import com.daltetra.alsa.modules.stations.domain.models.StationModel

interface StationAvailability {
    fun getAllStations(): java.util.ArrayList<StationModel>
    fun isActionAvailable(
        locationCode: String,
        action: String
    ): Boolean
}
