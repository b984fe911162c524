/*
 * Defines the operations for a user's frequent passengers: saving, reading, filtering and deleting
 * them in storage, and sending requests to the server or fetching the user's list from it. Storage
 * operations declare StorageException, while server calls declare NetworkException, ApiException
 * or ServerException, so callers catch different exceptions for each kind. Every read returns its
 * result as a FrecuencyPassengerAggregate.
 */
package app.passengers.domain

import app.exceptions.ApiException
import app.exceptions.NetworkException
import app.exceptions.ServerException
import app.exceptions.StorageException
import com.daltetra.alsa.modules.passengers.domain.models.FrecuencyPassengerAggregate
import com.daltetra.alsa.modules.passengers.domain.models.PassengerModel
import com.daltetra.alsa.modules.passengers.domain.models.request.FrecuencyPassengerRequest

interface PassengerFrequencyService {

    @Throws(StorageException::class)
    fun saveFrecuencyPassenger(passengerModel: PassengerModel)

    @Throws(NetworkException::class, ApiException::class, ServerException::class)
    fun sendFrecuencyPassengerRequest(frecuencyPassengerRequest: FrecuencyPassengerRequest): FrecuencyPassengerAggregate

    @Throws(StorageException::class)
    fun getSavedFrecuencyPassengers(): FrecuencyPassengerAggregate

    /**
     * Works on the passengers passed in together with the saved ones, and returns an aggregate
     * rather than a plain list.
     */
    @Throws(StorageException::class)
    fun filterSavedFrecuencyPassengers(passengers: List<PassengerModel>): FrecuencyPassengerAggregate

    @Throws(NetworkException::class, ApiException::class, ServerException::class)
    fun getUserFrecuencyPassengers(): FrecuencyPassengerAggregate

    /**
     * Passengers are deleted by their Int id, not by passing the model itself.
     */
    @Throws(StorageException::class)
    fun deleteFrecuencyPassenger(passengerId: Int)
}
