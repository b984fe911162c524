/*
 * Keeps the search history as a Gson JSON array of depart/arrive station pairs in one file. Each
 * save reads the whole list, appends the new pair at the end and rewrites the file. getAll maps
 * each stored response back to a StationModel through the DataSource. clear leaves an empty array
 * in the file, while deleteAll removes the file, after which read returns an empty list.
 */
package data.stations

import app.net.exception.SessionException
import com.daltetra.alsa.modules.stations.data.datasources.departstations.net.CountryResponse
import com.daltetra.alsa.modules.stations.data.datasources.departstations.net.ProvinceResponse
import com.daltetra.alsa.modules.stations.data.datasources.departstations.net.StationResponse
import com.daltetra.alsa.modules.stations.domain.models.SearchTravelModel
import com.daltetra.alsa.modules.stations.domain.models.StationModel
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import data.DataSource
import java.io.File
import java.io.IOException
import travels.TravelDao

/**
 * The searches the user made, kept on the device in one file, oldest first. A file that cannot be
 * read or written is reported as a SessionException.
 */
class SearchHistoryFile(
    private val file: File,
    private val dataSource: DataSource,
) : TravelDao {

    /**
     * Either side may be null, as in a search saved with only its origin; getAll then yields a
     * null station for that side.
     */
    private class Entry(val depart: StationResponse?, val arrive: StationResponse?)

    private val gson = Gson()

    override fun getAll(): List<SearchTravelModel> =
        read().map { SearchTravelModel(it.depart?.let(dataSource::map), it.arrive?.let(dataSource::map)) }

    override fun save(searchTravelModel: SearchTravelModel) {
        // Appending keeps the order oldest first: with two stored searches, the new one becomes
        // the third entry.
        val entries = read() + Entry(
            searchTravelModel.departStationModel?.let(::toResponse),
            searchTravelModel.arriveStationModel?.let(::toResponse)
        )
        write(entries)
    }

    override fun clear() {
        write(emptyList())
    }

    override fun deleteAll() {
        // A missing file counts as already deleted, so only a failed delete of an existing file
        // throws.
        if (file.exists() && !file.delete()) throw SessionException()
    }

    /**
     * Rebuilds the network response shape so the file holds the same form the DataSource maps
     * from; the station type is kept by its enum name.
     */
    private fun toResponse(station: StationModel): StationResponse = StationResponse(
        station.id,
        station.name,
        station.indexableName,
        station.countryModel?.let { CountryResponse(it.id, it.name) },
        station.provinceModel?.let { ProvinceResponse(it.id, it.name) },
        station.typeStation?.name,
        station.longitudeGPS,
        station.latitudeGPS,
        null
    )

    private fun read(): List<Entry> {
        if (!file.exists()) return emptyList()
        return try {
            // The anonymous TypeToken subclass carries the generic List<Entry> type, which Gson
            // needs to build Entry objects.
            val type = object : TypeToken<List<Entry>>() {}.type
            // An empty file parses to null, which orEmpty turns into an empty list.
            file.reader().use { gson.fromJson<List<Entry>>(it, type) }.orEmpty()
        } catch (e: IOException) {
            throw SessionException()
        }
    }

    private fun write(entries: List<Entry>) {
        try {
            // Missing parent directories are made first, so writeText can create the file.
            file.parentFile?.mkdirs()
            file.writeText(gson.toJson(entries))
        } catch (e: IOException) {
            throw SessionException()
        }
    }
}
