/*
 * Loads the frequent passengers a booking can still add, leaving out those whose document already
 * matches a passenger on it. setContext stores the current passenger and booking. call then takes
 * the list that the booking's filterPassengersWithPerson returns for that passenger. With a user
 * in SessionRepository, it fetches the user's list from the remote service and filters it here.
 * With no user, PassengerFrequencyService filters the locally saved list instead. Known exceptions
 * map to Result values as in the other passenger tasks.
 */
package app.passengers

import usecase.UseCase
import app.net.exception.ConnectionException
import app.net.exception.PaymentException
import app.net.exception.SessionException
import app.net.exception.ValidationFailedException
import app.passengers.domain.PassengerFrequencyService
import app.result.Result
import app.session.SessionRepository
import com.daltetra.alsa.modules.booking.domain.model.PassengerBookingModel
import com.daltetra.alsa.modules.passengers.domain.models.FrecuencyPassengerAggregate
import com.daltetra.alsa.modules.passengers.domain.models.PassengerModel
import jobevents.Footer
import jobevents.Header
import jobevents.ItemGroup

class LoadFrecuencyPassengersTask(private val userRepository: SessionRepository, private val frecuencyPassengerRepository: PassengerFrequencyService): UseCase<Result<FrecuencyPassengerAggregate>> {
    private var passenger: PassengerModel? = null
    private var passengerBooking: PassengerBookingModel? = null

    // Keeps only the frecuency passengers whose document value matches none of the current passengers.
    private fun filterNewPassengers(allPassengers: FrecuencyPassengerAggregate, currentPassengers: List<PassengerModel>?): FrecuencyPassengerAggregate {
        // Matching uses the document value only, so entries with different names but the same
        // value count as one person; two null values also match, since Kotlin == treats null ==
        // null as true.
        val frecuencyPassengers = ArrayList<PassengerModel>()
        for (aggregate in allPassengers.passengers) {
            var isOnList = true
            var list = currentPassengers
            // A null current list is treated as empty, so every passenger in the aggregate is
            // kept.
            if (list == null) {
                list = ArrayList()
            }
            // The inner loop does not stop at the first match, so 3 saved and 2 current passengers
            // always run 6 comparisons; later matches only set the same flag again.
            for (currentPassenger in list) {
                if (aggregate.getDocumentIdentityUserModel().getValue() == currentPassenger.getDocumentIdentityUserModel().getValue()) {
                    isOnList = false
                }
            }
            if (isOnList) {
                frecuencyPassengers.add(aggregate)
            }
        }
        // The kept passengers stay in the order of the source aggregate.
        return FrecuencyPassengerAggregate(frecuencyPassengers)
    }

    fun setContext(passengerModel: PassengerModel?, passengerBookingModel: PassengerBookingModel?) {
        this.passenger = passengerModel
        this.passengerBooking = passengerBookingModel
    }

    override fun call(): Result<FrecuencyPassengerAggregate> {
        return try {
            // Null when no booking was set, which both branches below treat as no passengers to
            // exclude.
            val otherPassengers = passengerBooking?.filterPassengersWithPerson(passenger)
            val frecuencyPassengers: FrecuencyPassengerAggregate?
            if (userRepository?.getUser() != null) {
                val currentAggregate = frecuencyPassengerRepository.getUserFrecuencyPassengers()
                frecuencyPassengers = filterNewPassengers(currentAggregate, otherPassengers)
            } else {
                // The elvis gives the service an empty list rather than null, so no saved
                // passenger is excluded.
                frecuencyPassengers = frecuencyPassengerRepository.filterSavedFrecuencyPassengers(otherPassengers ?: ArrayList())
            }
            Result(frecuencyPassengers)
        } catch (e: SessionException) {
            Result(Header.create())
        } catch (e: PaymentException) {
            Result(Header.create())
        } catch (e: ValidationFailedException) {
            return Result(ItemGroup.of(e.getErrors()))
        } catch (e: ConnectionException) {
            return Result(Footer.create())
        }
    }
}
