package app.di.gateway

import com.daltetra.alsa.modules.stations.domain.models.StationModel
import java.io.InputStream

/**
 * Departure stations read from the network.
 */
interface TicketApi {
    fun getStations(): java.util.ArrayList<StationModel>

    fun searchStations(timestamp: Long, code: String, textToFilter: String): List<StationModel>

    /** The whole list of departure stations, as the raw response body. */
    fun downloadStations(): InputStream
}
