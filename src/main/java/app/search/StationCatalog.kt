/*
 * Declares reading stations, filtering them by text and reading them from a cache, each returning
 * an ArrayList.
 */
package app.search

import com.daltetra.alsa.modules.stations.domain.models.StationModel

interface StationCatalog {
    fun getStations(): java.util.ArrayList<StationModel>
    fun searchStations(textToFilter: String): java.util.ArrayList<StationModel>
    fun getStationsFromCache(): java.util.ArrayList<StationModel>
}
