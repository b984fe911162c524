package app.itinerary

import com.daltetra.alsa.modules.stations.domain.models.StationModel
import java.io.InputStream

/**
 * Destinations of an origin read from the network.
 */
interface ItineraryDao {
    /** Every destination of the origin, as the raw response body. */
    fun downloadDestinations(originModel: StationModel): InputStream

    fun searchDestinations(originModel: StationModel, textToFilter: String): java.util.ArrayList<StationModel>
}
