package data.stations

import app.component.ItineraryApi
import app.ticket.TicketDao
import com.daltetra.alsa.modules.stations.data.datasources.departstations.net.StationResponse
import com.daltetra.alsa.modules.stations.domain.models.StationModel
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import data.DataSource
import java.io.File
import java.io.InputStream

/**
 * A downloaded station list kept on the device in one file: the departure stations, or the
 * destinations of the last origin chosen.
 */
class StationsFile(
    private val file: File,
    private val dataSource: DataSource,
) : TicketDao, ItineraryApi {

    override fun count(): Long = read().size.toLong()

    override fun save(stream: InputStream) {
        file.parentFile?.mkdirs()
        stream.use { input -> file.outputStream().use { input.copyTo(it) } }
    }

    override fun getStations(): ArrayList<StationModel> = ArrayList(read().map { dataSource.map(it) })

    override fun clear() {
        file.delete()
    }

    /** The stored list holds the destinations of that origin; the origin itself is left out. */
    override fun getDestinations(originId: Int): ArrayList<StationModel> =
        ArrayList(getStations().filter { it.id != originId })

    private fun read(): List<StationResponse> {
        if (!file.exists()) return emptyList()
        val type = object : TypeToken<List<StationResponse>>() {}.type
        return file.reader().use { Gson().fromJson<List<StationResponse>>(it, type) }.orEmpty()
    }
}
