package app.passengers.domain

import app.exceptions.ApiException
import app.exceptions.NetworkException
import app.exceptions.ServerException
import app.exceptions.StorageException
import com.daltetra.alsa.modules.passengers.domain.models.FrecuencyPassengerAggregate
import com.daltetra.alsa.modules.passengers.domain.models.PassengerModel
import com.daltetra.alsa.modules.passengers.domain.models.request.FrecuencyPassengerRequest

/**
 * Local operations (save, delete, local read, aggregate) signal StorageException; remote ones
 * (update, get) signal network, API or server exceptions, so callers must handle both families.
 */
interface PassengerFrequencyService {

    @Throws(StorageException::class)
    fun savePassenger(passengerModel: PassengerModel)

    @Throws(NetworkException::class, ApiException::class, ServerException::class)
    fun updateFrecuencyPassenger(frecuencyPassengerRequest: FrecuencyPassengerRequest): FrecuencyPassengerAggregate

    @Throws(StorageException::class)
    fun getLocalFrecuencyPassenger(): FrecuencyPassengerAggregate

    @Throws(StorageException::class)
    fun calculateAggregate(passengers: List<PassengerModel>): FrecuencyPassengerAggregate

    @Throws(NetworkException::class, ApiException::class, ServerException::class)
    fun getFrecuencyPassenger(): FrecuencyPassengerAggregate

    @Throws(StorageException::class)
    fun deletePassenger(passengerId: Int)
}
