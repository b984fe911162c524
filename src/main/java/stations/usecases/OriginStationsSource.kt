/*
 * Defines how an origin-bound station source lists, filters and saves stations, and OriginStations
 * implements it. The @Throws annotations only matter to Java callers, who see these as declared
 * checked exceptions. Kotlin callers need not catch them.
 */
package stations.usecases

import app.net.exception.ConnectionException
import app.net.exception.PaymentException
import app.net.exception.SessionException
import app.net.exception.ValidationFailedException
import com.daltetra.alsa.modules.stations.domain.models.StationModel

interface OriginStationsSource {
    @Throws(SessionException::class, PaymentException::class, ValidationFailedException::class, ConnectionException::class)
    fun getStations(): ArrayList<StationModel>
    @Throws(PaymentException::class, ValidationFailedException::class, ConnectionException::class)
    fun filterStations(textToFilter: String?): ArrayList<StationModel>
    @Throws(SessionException::class, PaymentException::class, ValidationFailedException::class, ConnectionException::class)
    fun saveStations()
}
