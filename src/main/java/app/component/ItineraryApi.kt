package app.component

import com.daltetra.alsa.modules.stations.domain.models.StationModel
import java.io.InputStream

/**
 * Destinations of the last origin, kept on the device.
 */
interface ItineraryApi {
    fun clear()

    fun save(stream: InputStream)

    fun getDestinations(originId: Int): java.util.ArrayList<StationModel>
}
