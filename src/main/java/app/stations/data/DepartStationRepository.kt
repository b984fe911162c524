package app.stations.data

import app.ticket.TicketDao
import app.cache.Cache
import app.di.gateway.TicketApi
import app.format.StringUtils
import app.search.StationCatalog
import com.daltetra.alsa.app.domain.models.date.FormatDateModel
import com.daltetra.alsa.modules.stations.domain.models.StationModel
import java.text.SimpleDateFormat
import java.util.Collections
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit

/**
 * Clase que entrega al down data las estaciones de origen.
 * Las búsquedas se hacen directamente en la nube. El listado completo se obtiene de la caché local,
 * que se actualiza desde la nube si [localDepartStationsDataStore] no tiene datos o estos han caducado.
 */
class DepartStationRepository(
    private val netDataStore: TicketApi,
    private val localDepartStationsDataStore: TicketDao,
    private val departDataStore: Cache
) : StationCatalog {

    override fun getStations(): ArrayList<StationModel> {
        return netDataStore.getStations()
    }


    /**
     * Método encargado de buscar las estaciones cuyo nombre contiene el texto a filtrar.
     *
     * @param textToFilter String con el nombre de la estación a filtrar
     * @return [ArrayList] con objetos [StationModel] resultantes del filtrado
     */
    override fun searchStations(textToFilter: String): ArrayList<StationModel> {
        // A null filter becomes an empty string. It is uppercased and its accents are stripped
        // before the remote search.
        var filterText = textToFilter?.uppercase(Locale.getDefault()) ?: ""
        filterText = StringUtils.removeAccents(filterText)
        val stationModels = netDataStore.searchStations(.0.toLong(),"0", filterText)
        if (stationModels.isNotEmpty()) {
            sortStations(stationModels,filterText)
            // The list is sorted in place. The cast throws ClassCastException if searchStations
            // did not return an ArrayList.
            return stationModels as ArrayList<StationModel>
        }
        // An empty result gives a new empty list.
        return ArrayList()
    }

    override fun getStationsFromCache(): ArrayList<StationModel> {

        // The date is stored only after the download is saved, so a failed download or save is tried
        // again on the next call. An empty store is fetched again on the next call whatever the date.
        if (localDepartStationsDataStore.count() == 0L || isDataExpired()) {
            val stream = netDataStore.downloadStations()
            localDepartStationsDataStore.save(stream)
            saveLastUpdateDate()
        }

        return localDepartStationsDataStore.getStations()
    }

    /**
     * Indica si no hay fecha de la última actualización guardada o si tiene más de 4 días.
     */
    fun isDataExpired(): Boolean {
        val lastDate: String? = departDataStore.get(LAST_DATE_KEY, String::class.java) as String?
        if (lastDate.isNullOrEmpty()) {
            return true
        }

        val sdf = SimpleDateFormat(FormatDateModel.FORMAT_DATE_ES.toString())
        // Parsing uses the same pattern as saveLastUpdateDate. If the two patterns differ, parse
        // throws ParseException.
        val parsedLastDate = sdf.parse(lastDate)
        val date: Long = parsedLastDate?.time ?: 0
        val diff = Date().time - date
        // toDays truncates, so a gap of 4 days 23 hours gives 4 and is not expired. Data counts as
        // expired only after five full days.
        return (TimeUnit.MILLISECONDS.toDays(diff) > 4)

    }

    fun saveLastUpdateDate() {
        val sdf = SimpleDateFormat(FormatDateModel.FORMAT_DATE_ES.toString())
        departDataStore.put(LAST_DATE_KEY, sdf.format(Date()))
    }

    /**
     * Método encargado de ordenar las estaciones filtradas en función de si su nombre contiene el
     * texto a filtrar o no. De esta forma podremos primar a las estaciones que contengan el texto.
     *
     * @param stationList       List<StationModel> con las estaciones filtradas
     * @param filterText        String con la cadena a filtrar
     */
    private fun sortStations(stationList: List<StationModel>, filterText: String) {
        // Names containing the filter sort first, and each group is ordered by lowercase name.
        // Matching lowercases both sides because filterText arrives uppercased.
        Collections.sort(stationList) { stationModel, t1 ->
            return@sort if (stationModel?.name?.lowercase(Locale.getDefault())?.contains(filterText.lowercase(Locale.getDefault())) == true) {
                if (t1?.name?.lowercase(Locale.getDefault())?.contains(filterText.lowercase(Locale.getDefault())) == true) {
                    stationModel.name.lowercase(Locale.getDefault()).compareTo(t1.name.lowercase(Locale.getDefault()))
                } else {
                    -1
                }
            } else if (t1?.name?.lowercase(Locale.getDefault())?.contains(filterText.lowercase(Locale.getDefault())) == true) {
                1
            } else {
                // If the first name is null, its station sorts before the other.
                if (stationModel?.name?.lowercase(Locale.getDefault())?.compareTo(t1?.name?.lowercase(Locale.getDefault()) ?: "") != null) {
                    stationModel.name?.lowercase(Locale.getDefault())?.compareTo(t1?.name?.lowercase(Locale.getDefault()) ?: "")!!
                } else {
                    -1
                }
            }
        }
    }

    companion object {
        private const val LAST_DATE_KEY = "last_date_key"
    }
}
