/*
 * Builds a frequent-origin list from stored search history. It reads every SearchTravelModel from
 * SearchTravelStore, keeps each distinct non-null depart station once in first-seen order, tags it
 * FREQ and returns the list. Any exception yields a Result wrapping Header.
 */
package app.storage.di

import usecase.UseCase
import app.net.exception.PaymentException
import app.net.exception.SessionException
import app.result.Result
import com.daltetra.alsa.modules.stations.domain.models.SearchTravelModel
import com.daltetra.alsa.modules.stations.domain.models.StationModel
import com.daltetra.alsa.modules.stations.domain.models.StationModel.SearchTypeStation
import jobevents.Header
import app.search.SearchTravelStore

class FrequentStationsJob(private val frecuencyStationsRepository: SearchTravelStore) :
    UseCase<Result<ArrayList<StationModel>>> {

    override fun call(): Result<ArrayList<StationModel>> {
        return try {
            val historicStations = frecuencyStationsRepository.getAll()
            val station = extractFrequentStations(historicStations)
            Result(station)
        } catch (e: SessionException) {
            // SessionException, PaymentException and every other exception map to the same Header
            // result.
            Result(Header.create())
        } catch (e: PaymentException) {
            Result(Header.create())
        }  catch (e: Exception) {
            Result(Header.create())
        }
    }

    private fun extractFrequentStations(freqTravelModelList: List<SearchTravelModel>): ArrayList<StationModel> {
        val freqDepartStationsList = ArrayList<StationModel>()
        for (freqTravelModel in freqTravelModelList) {
            // Duplicates are detected through StationModel equality. A null depart station passes
            // this check and is then dropped below. Example: history with depart stations A, B, A,
            // null gives [A, B].
            if (!freqDepartStationsList.contains(freqTravelModel.departStationModel)) {
                val station = freqTravelModel.departStationModel
                if (station != null) {
                    // Tags the stored model objects themselves rather than copies.
                    station.searchTypeStation = SearchTypeStation.FREQ
                    freqDepartStationsList.add(station)
                }
            }
        }
        return freqDepartStationsList
    }
}
