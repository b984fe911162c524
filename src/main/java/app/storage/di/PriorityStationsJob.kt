/*
 * Produces the priority origin list: the depart stations that also appear among the arrival
 * source's stations. saveStations runs first, then both lists are read. Matches are tagged
 * PRIORITY in depart order, and exceptions become Results wrapping marker values.
 */
package app.storage.di

import usecase.UseCase
import app.net.exception.ConnectionException
import app.net.exception.PaymentException
import app.net.exception.ValidationFailedException
import app.result.Result
import com.daltetra.alsa.modules.stations.domain.models.StationModel
import com.daltetra.alsa.modules.stations.domain.models.StationModel.SearchTypeStation
import jobevents.Footer
import jobevents.Header
import jobevents.ItemGroup
import stations.usecases.OriginStationsSource
import stations.usecases.StationsProvider

class PriorityStationsJob(
    private val departStrategy: StationsProvider,
    private val arriveStrategy: OriginStationsSource
) : UseCase<Result<ArrayList<StationModel>>> {

    override fun call(): Result<ArrayList<StationModel>> {
        return try {
            // Runs before either list is read; if it throws, no stations are fetched and the
            // matching exception handler decides the Result.
            arriveStrategy.saveStations()
            val arrivalStations = arriveStrategy.getStations()
            val departStations = departStrategy.getStations()
            val finalStations = ArrayList<StationModel>()

            // A null depart list yields an empty result, and contains matches on StationModel
            // equality. Example: depart [A,B,C] and arrival [B,C,D] give [B,C]; D is never
            // included because only depart entries are walked.
            for (station in departStations ?: ArrayList()) {
                if (arrivalStations.contains(station)) {
                    station.searchTypeStation = SearchTypeStation.PRIORITY
                    finalStations.add(station)
                }
            }

            Result(finalStations)
        } catch (e: ValidationFailedException) {
            Result(ItemGroup.of(e.errors))
        } catch (e: ConnectionException) {
            Result(Footer.create())
        } catch (e: PaymentException) {
            Result(Header.create())
        } catch (e: Exception) {
            Result(Header.create())
        }
    }

}
