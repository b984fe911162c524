package app.ticket

import com.daltetra.alsa.modules.stations.domain.models.StationModel
import java.io.InputStream

/**
 * Departure stations kept on the device.
 */
interface TicketDao {
    fun count(): Long

    /** Replaces the stored stations with the ones in the downloaded body. */
    fun save(stream: InputStream)

    fun getStations(): java.util.ArrayList<StationModel>
}
