package app.stations.data

import app.stationstore.StationDao
import app.search.StationAvailability
import com.daltetra.alsa.modules.stations.domain.models.StationModel

/**
 * Clase que entrega al down data las estaciones desde equipamiento y no desde caché.
 */
class StationActionRepository(private val netDataStore: StationDao) : StationAvailability {

    /**
     * This always reads from netDataStore, never from a local cache.
     */
    override fun getAllStations(): ArrayList<StationModel> = netDataStore.getStations()


    /**
     * Método para comprobar si una estación dispone de una acción pasada como parámetro
     *
     * @param locationCode  String con el código de la estación seleccionada
     * @param action        String identificativo de la acción que se desea comprobar
     *
     * @return Boolean que indica si la estación dispone o no de dicha acción
     */
    override fun isActionAvailable(locationCode: String, action: String): Boolean {

        // Each call asks netDataStore directly; nothing is cached here.
        return netDataStore.hasAction(locationCode, action)
    }
}
