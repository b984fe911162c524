/*
 * Adds a frequent passenger, either through the remote service or to local storage, and returns
 * the updated list in a Result. call reads the passenger set through setPassenger, so the setter
 * must run first. When SessionRepository has a user, an INSERT-type request built from the
 * passenger's document and name is sent, and its reply is the result. Without a user, the
 * passenger is saved locally and the whole saved list is read back.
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
import com.daltetra.alsa.modules.passengers.domain.models.FrecuencyPassengerAggregate
import com.daltetra.alsa.modules.passengers.domain.models.PassengerModel
import com.daltetra.alsa.modules.passengers.domain.models.request.FrecuencyPassengerRequest
import injection.services.PassengerRequests
import jobevents.Footer
import jobevents.Header
import jobevents.ItemGroup

class InsertFrecuencyPassengerTask(private val frecuencyPassengerRepository: PassengerFrequencyService, private val userRepository: SessionRepository): UseCase<Result<FrecuencyPassengerAggregate>> {
    /**
     * Kept from setPassenger until call, and nothing resets it, so a second call reuses the same
     * passenger.
     */
    private var passenger: PassengerModel? = null

    /**
     * Should be set before call(); a null passenger gives a request of null fields or no save.
     */
    fun setPassenger(passengerModel: PassengerModel?) {
        this.passenger = passengerModel
    }

    override fun call(): Result<FrecuencyPassengerAggregate> {
        return try{
            val frecuencyPassengers: FrecuencyPassengerAggregate?
            if (userRepository?.getUser() != null) {
                // Built like the delete request, differing only in the INSERT type passed first.
                val frecuencyPassengerRequest = FrecuencyPassengerRequest(PassengerRequests.RequestType.INSERT.getType(), passenger?.getDocumentIdentityUserModel()?.getTypeDocumentIdentity()?.getCodeType(), passenger?.getName(), passenger?.getSurname(), "", passenger?.getDocumentIdentityUserModel()?.getValue())
                frecuencyPassengers = frecuencyPassengerRepository.sendFrecuencyPassengerRequest(frecuencyPassengerRequest)
            } else {
                // let skips the save for a null passenger, yet the saved list is still read and
                // returned.
                passenger?.let { frecuencyPassengerRepository.saveFrecuencyPassenger(it) }
                frecuencyPassengers = frecuencyPassengerRepository.getSavedFrecuencyPassengers()
            }
            Result(frecuencyPassengers)
        } catch (e: ValidationFailedException) {
            return Result(ItemGroup.of(e.getErrors()))
        } catch (e: SessionException) {
            return Result(Header.create())
        } catch (e: PaymentException) {
            return Result(Header.create())
        } catch (e: ConnectionException) {
            return Result(Footer.create())
        }
    }
}
