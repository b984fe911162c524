/*
 * Fetches the provider's station list, marks every entry PRIORITY and returns that same list.
 * Errors become Results wrapping ItemGroup, Footer or Header values.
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
import stations.usecases.StationsProvider

class PriorityDepartStationsJob(private val departStrategy: StationsProvider) : UseCase<Result<ArrayList<StationModel>>> {

    override fun call(): Result<ArrayList<StationModel>> {
        return try {
            val departStations = departStrategy.getStations()

            // When getStations returns null, an empty list is iterated and nothing is tagged;
            // departStations itself is still wrapped as returned.
            for (station in departStations ?: ArrayList()) {
                station.searchTypeStation = SearchTypeStation.PRIORITY
            }

            Result(departStations)
        } catch (e: ValidationFailedException) {
            // Validation errors reach the Result through ItemGroup. Payment and any unmatched
            // exceptions share the Header result.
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
