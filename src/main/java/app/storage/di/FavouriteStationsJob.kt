/*
 * Computes favourite stations as the intersection of the provider's date-based station list with
 * the stored list from StationAvailability. Each kept station is flagged as favourite and
 * returned, and failures become Results wrapping marker values.
 */
package app.storage.di

import usecase.UseCase
import app.net.exception.ConnectionException
import app.net.exception.PaymentException
import app.net.exception.ValidationFailedException
import app.result.Result
import com.daltetra.alsa.modules.stations.domain.models.StationModel
import jobevents.Footer
import jobevents.Header
import jobevents.ItemGroup
import app.search.StationAvailability
import stations.usecases.StationsProvider

class FavouriteStationsJob(
    private val repository: StationAvailability,
    private val departStrategy: StationsProvider
) :
    UseCase<Result<ArrayList<StationModel>>> {

    override fun call(): Result<ArrayList<StationModel>> {
        return try {
            val repositoryGroup = repository.getAllStations()
            val stations = departStrategy.getStationsForDate()

            val filteredListStations = ArrayList<StationModel>()
            // Keeps the provider's order, and contains uses StationModel equality to decide
            // matches. A null from either source throws here and ends in the generic Header
            // branch. Example: provider [A,B,C] and stored [C,A] give [A,C].
            for(item in stations!!){
                if(repositoryGroup!!.contains(item)){
                    filteredListStations.add(item)
                }
            }

            //Setting favourites
            for(item in filteredListStations){
                // Sets the flag on the same StationModel objects the provider returned, not on
                // copies.
                item.isFavourite=true
            }

            Result(filteredListStations)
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
