/*
 * Reads origin and destination stations from the backend, with executeForList and executeForStream
 * from BaseNetService running each call. List results are mapped to StationModel by the
 * DataSource. Downloads return the raw response stream for the caller to store. Destination calls
 * key on the origin's id, sent as originLocationCode.
 */
package data.stations

import app.apierror.ApiErrorMapper
import app.di.gateway.TicketApi
import app.itinerary.ItineraryDao
import com.daltetra.alsa.app.data.api.AlsaApiService
import com.daltetra.alsa.app.data.api.BaseNetService
import com.daltetra.alsa.modules.stations.domain.models.StationModel
import data.DataSource
import java.io.InputStream

/**
 * Departure stations (origins) and the destinations of an origin, read from the backend.
 */
class StationsNetService(
    private val apiService: AlsaApiService,
    private val dataSource: DataSource,
    apiErrorMapper: ApiErrorMapper,
) : BaseNetService(apiErrorMapper), TicketApi, ItineraryDao {

    /**
     * An empty query map asks for the origins with no name filter.
     */
    override fun getStations(): ArrayList<StationModel> =
        toStations(executeForList(apiService.getOrigins(emptyMap())))

    /** Only the text filters the search; the backend takes no date or code for it. */
    override fun searchStations(timestamp: Long, code: String, textToFilter: String): List<StationModel> =
        toStations(executeForList(apiService.getOrigins(mapOf(NAME to textToFilter))))

    override fun downloadStations(): InputStream = executeForStream(apiService.getAllOrigins())

    override fun downloadDestinations(originModel: StationModel): InputStream =
        executeForStream(apiService.getDestinations(origin(originModel)))

    /**
     * The name pair is added to the origin map, so the request carries both originLocationCode and
     * name.
     */
    override fun searchDestinations(originModel: StationModel, textToFilter: String): ArrayList<StationModel> =
        toStations(executeForList(apiService.getDestinationStations(origin(originModel) + (NAME to textToFilter))))

    private fun origin(originModel: StationModel): Map<String, String> =
        mapOf(ORIGIN to originModel.id.toString())

    /**
     * A null list from the call becomes an empty ArrayList rather than an error.
     */
    private fun toStations(list: List<com.daltetra.alsa.modules.stations.data.datasources.departstations.net.StationResponse>?): ArrayList<StationModel> =
        ArrayList(list.orEmpty().map { dataSource.map(it) })

    companion object {
        // Query parameter keys the backend reads.
        private const val NAME = "name"
        private const val ORIGIN = "originLocationCode"
    }
}
