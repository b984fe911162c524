/*
 * Contract for fetching all stations, searching them by an optional text filter and getting
 * stations for a date, implemented by NullSafeStationsProvider. The @Throws lists affect only Java
 * callers, and getStations is the only member whose list omits SessionException.
 */
package stations.usecases

import app.net.exception.ConnectionException
import app.net.exception.PaymentException
import app.net.exception.SessionException
import app.net.exception.ValidationFailedException
import com.daltetra.alsa.modules.stations.domain.models.StationModel
import java.text.ParseException

interface StationsProvider {
    @Throws(ValidationFailedException::class, ConnectionException::class, PaymentException::class)
    fun getStations(): ArrayList<StationModel>
    @Throws(SessionException::class, PaymentException::class, ValidationFailedException::class, ConnectionException::class)
    fun searchStations(textToFilter: String?): ArrayList<StationModel>
    @Throws(SessionException::class, PaymentException::class, ValidationFailedException::class, ConnectionException::class, ParseException::class)
    fun getStationsForDate(): ArrayList<StationModel>
}
