/*
 * Supplies destination stations for a chosen origin. saveStation fills the local store with the
 * destinations downloaded for that origin, and getDestinations then reads them back by origin id.
 * filterDestinations does not use the local store; it searches through netDataStore instead.
 */
package app.stations.data

import app.itinerary.ItineraryDao
import app.component.ItineraryApi
import app.format.StringUtils
import com.daltetra.alsa.modules.stations.domain.models.StationModel
import java.util.Locale

/**
 * Clase que entrega al down data las estaciones destino desde caché y equipaocimiento
 */
class StationRepository(
    private val netDataStore: ItineraryDao,
    private val localDataStore: ItineraryApi
) : app.search.StationRepository {

    override fun saveStation(originModel: StationModel) {

        // The store is cleared first, so destinations saved for an earlier origin do not mix with
        // the new ones.
        localDataStore.clear()

        val stream = netDataStore.downloadDestinations(originModel)

        localDataStore.save(stream)

    }

    override fun getDestinations(originModel: StationModel): ArrayList<StationModel> {
        // An origin without id is looked up with id -1.
        return localDataStore.getDestinations(originModel?.id ?: -1)
    }


    override fun filterDestinations(
        originModel: StationModel,
        textToFilter: String
    ): ArrayList<StationModel> {
        // The text is uppercased with the default locale and has its accents removed before the
        // search.
        var filterText = textToFilter?.uppercase(Locale.getDefault()) ?: ""
        filterText = StringUtils.removeAccents(filterText)
        return netDataStore.searchDestinations(originModel, filterText)
    }

}
