package app.stationstore

import com.daltetra.alsa.modules.stations.domain.models.StationModel

/**
 * Stations with the actions each of them offers.
 */
interface StationDao {
    fun getStations(): java.util.ArrayList<StationModel>

    fun hasAction(locationCode: String, action: String): Boolean
}
