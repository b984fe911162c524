package data.stations

import app.apierror.ApiErrorMapper
import app.stationstore.StationDao
import com.daltetra.alsa.app.data.api.AlsaApiService
import com.daltetra.alsa.app.data.api.BaseNetService
import com.daltetra.alsa.modules.stations.domain.models.CountryModel
import com.daltetra.alsa.modules.stations.domain.models.StationModel

/**
 * The user's favourite stations on the backend. Only their codes come back, which is all a
 * station is compared by.
 */
class FavouriteStationsNetService(
    private val apiService: AlsaApiService,
    apiErrorMapper: ApiErrorMapper,
) : BaseNetService(apiErrorMapper), StationDao {

    override fun getStations(): ArrayList<StationModel> =
        ArrayList(executeForList(apiService.getFavoriteStops()).orEmpty().mapNotNull { favourite ->
            favourite.locationCode.toIntOrNull()?.let { StationModel(it, null, null as CountryModel?) }
        })

    /** Sends the action (I inserts, D deletes) for the station; an answer means it was applied. */
    override fun hasAction(locationCode: String, action: String): Boolean {
        executeForList(apiService.postFavoriteStops(mapOf("locationCode" to locationCode, "action" to action)))
        return true
    }
}
