/*
 * Serves destination stations for one origin fixed at construction and passes that origin to every
 * repository call. saveStations stores the origin itself, not any listed destination.
 */
package stations.usecases

import app.net.exception.ConnectionException
import app.net.exception.PaymentException
import app.net.exception.SessionException
import app.net.exception.ValidationFailedException
import app.search.StationRepository
import com.daltetra.alsa.modules.stations.domain.models.StationModel

class OriginStations(private val repository: StationRepository, private val originModel: StationModel) : OriginStationsSource {
    @Throws(SessionException::class, PaymentException::class)
    override fun getStations(): ArrayList<StationModel> {
        return repository.getDestinations(originModel)
    }

    @Throws(PaymentException::class, ValidationFailedException::class, ConnectionException::class)
    override fun filterStations(textToFilter: String?): ArrayList<StationModel> {
        // orEmpty maps a null filter to an empty string before the repository sees it.
        return repository.filterDestinations(originModel, textToFilter.orEmpty())
    }

    @Throws(SessionException::class, PaymentException::class, ValidationFailedException::class, ConnectionException::class)
    override fun saveStations() {
        repository.saveStation(originModel)
    }
}
