/*
 * Adapts a StationCatalog to StationsProvider by forwarding each call directly, and only turns a
 * null search filter into an empty string. No exceptions are caught here. The @Throws lists
 * declare them for Java callers.
 */
package stations.usecases

import app.net.exception.ConnectionException
import app.net.exception.PaymentException
import app.net.exception.SessionException
import app.net.exception.ValidationFailedException
import app.search.StationCatalog
import com.daltetra.alsa.modules.stations.domain.models.StationModel
import java.text.ParseException

class NullSafeStationsProvider(private val repository: StationCatalog) : StationsProvider {
    private fun normalizeFilter(textFilter: String?): String {
        // A null filter becomes an empty string, so the catalog never receives null.
        return textFilter ?: ""
    }

    @Throws(PaymentException::class, ConnectionException::class, ValidationFailedException::class)
    override fun getStations(): ArrayList<StationModel> {
        return repository.getStations()
    }

    @Throws(SessionException::class, PaymentException::class, ConnectionException::class, ValidationFailedException::class)
    override fun searchStations(textToFilter: String?): ArrayList<StationModel> {
        return repository.searchStations(normalizeFilter(textToFilter))
    }

    @Throws(SessionException::class, PaymentException::class, ConnectionException::class, ValidationFailedException::class, ParseException::class)
    override fun getStationsForDate(): ArrayList<StationModel> {
        // Reads the catalog's cached stations. No date is passed through.
        return repository.getStationsFromCache()
    }
}
