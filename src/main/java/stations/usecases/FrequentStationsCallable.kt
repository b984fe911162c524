/*
 * Builds the list of frequent destination stations from past searches in the store, excluding the
 * chosen origin, and returns it in a Result. setOriginStation should be called first. The origin
 * is only read once a non-null, new arrival station is found, so an empty history works without
 * it. Any exception yields the same Header Result.
 */
package stations.usecases

import app.net.exception.PaymentException
import app.net.exception.SessionException
import app.result.Result
import app.search.SearchTravelStore
import usecase.UseCase
import com.daltetra.alsa.modules.stations.domain.models.SearchTravelModel
import com.daltetra.alsa.modules.stations.domain.models.StationModel
import jobevents.Header

class FrequentStationsCallable(private val frecuencyStationsRepository: SearchTravelStore) : UseCase<Result<ArrayList<StationModel>>> {
    private lateinit var originStationModel: StationModel
    // Distinct arrival stations of past searches, excluding the origin, tagged as frequent.
    private fun extractFrequentStations(freqTravelModelList: List<SearchTravelModel>): ArrayList<StationModel> {
        val stationModels = ArrayList<StationModel>()
        for (freqTravelModel in freqTravelModelList) {
            val arriveStationModel = freqTravelModel.arriveStationModel
            // contains relies on StationModel equality, while the origin test compares ids. For
            // example, arrivals A, B, A with an origin whose id matches B give [A].
            if (arriveStationModel != null && !stationModels.contains(arriveStationModel) && originStationModel.id != arriveStationModel.id) {
                // Sets the tag on the object taken from the search list itself, not on a copy.
                arriveStationModel.searchTypeStation = StationModel.SearchTypeStation.FREQ
                stationModels.add(arriveStationModel)
            }
        }
        return stationModels
    }

    fun setOriginStation(originStationModel: StationModel) {
        this.originStationModel = originStationModel
    }

    override fun call(): Result<ArrayList<StationModel>> {
        return try {
            val freqTravelModelList = frecuencyStationsRepository.getAll()
            val stationModels = extractFrequentStations(freqTravelModelList)
            Result(stationModels)
        } catch (e: SessionException) {
            Result(Header.create())
        } catch (e: PaymentException) {
            Result(Header.create())
        } catch (e: Exception) {
            Result(Header.create())
        }
    }
}
