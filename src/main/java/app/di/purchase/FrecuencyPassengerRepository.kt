/*
 * Implements PassengerFrequencyService by splitting work between a local PassengerStore, which
 * holds saved frequent passengers, and a network service for passengers held remotely. Local
 * operations declare DatabaseException. Remote ones declare connection, API and server exceptions,
 * which pass straight to the caller. Every read wraps its returned list in a
 * FrecuencyPassengerAggregate, so callers get the same type whichever source answered.
 */
package app.di.purchase

import app.cache.factory.PassengersNetService
import app.exceptions.ApiException
import app.net.exception.ConnectionException
import app.exceptions.DatabaseException
import app.exceptions.ServerException
import app.passengers.domain.PassengerFrequencyService
import app.passengers.store.PassengerStore
import com.daltetra.alsa.modules.passengers.domain.models.FrecuencyPassengerAggregate
import com.daltetra.alsa.modules.passengers.domain.models.PassengerModel
import com.daltetra.alsa.modules.passengers.domain.models.request.FrecuencyPassengerRequest

class FrecuencyPassengerRepository(
    private val localDataStore: PassengerStore,
    private val apiFrecuencyPassengersDataStore: PassengersNetService,
) : PassengerFrequencyService {



    @Throws(DatabaseException::class)
    override fun filterSavedFrecuencyPassengers(passengers: List<PassengerModel>): FrecuencyPassengerAggregate {
        // Keeps only those of the given passengers that the local store's findByIds returns.
        return FrecuencyPassengerAggregate(localDataStore.findByIds(passengers));
    }

    @Throws(DatabaseException::class)
    fun deleteAllLocalPassengers() {
        // Removes records one at a time by each passenger's unique key converted to Int; an
        // exception on one removal ends the loop and leaves the later records in place.
        localDataStore.findAll().forEach { passenger->
            localDataStore.removeById(passenger.personModel.uniqueKey.value.toInt())
        }
    }


    @Throws(DatabaseException::class)
    override fun saveFrecuencyPassenger(passengerModel: PassengerModel) {
        localDataStore.save(passengerModel)
    }

    @Throws(DatabaseException::class)
    override fun deleteFrecuencyPassenger(passengerId: Int) {
        localDataStore.removeById(passengerId)
    }

    @Throws(ConnectionException::class, ApiException::class, ServerException::class)
    override fun sendFrecuencyPassengerRequest(frecuencyPassengerRequest: FrecuencyPassengerRequest): FrecuencyPassengerAggregate {
        // Unlike getUserFrecuencyPassengers, this fetch is driven by the request. Network and API errors
        // propagate, with no fallback to local data.
        return FrecuencyPassengerAggregate(apiFrecuencyPassengersDataStore.fetchFrequencyPassengers(frecuencyPassengerRequest));
    }

    @Throws(DatabaseException::class)
    override fun getSavedFrecuencyPassengers(): FrecuencyPassengerAggregate {
        return FrecuencyPassengerAggregate(localDataStore.findAll());
    }

    @Throws(ConnectionException::class, ApiException::class, ServerException::class)
    override fun getUserFrecuencyPassengers(): FrecuencyPassengerAggregate {
        // Reads the remote list without writing it to localDataStore, so
        // getSavedFrecuencyPassengers does not reflect it.
        return FrecuencyPassengerAggregate(apiFrecuencyPassengersDataStore.fetchPassengers());
    }
}
