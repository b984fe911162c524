/*
 * Removes a frequent passenger, either through the remote service or from local storage, and
 * returns the resulting list wrapped in a Result. call reads the person stored by setPerson, so
 * setPerson must run first. When SessionRepository reports a user, a DELETE-type request built
 * from the person's document and name goes to PassengerFrequencyService, and its reply becomes the
 * result. Otherwise the person's unique key selects the local entry to delete, and the saved list
 * is read back. Known network exceptions become Result values instead of propagating.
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
import com.daltetra.alsa.modules.passengers.domain.models.PersonModel
import com.daltetra.alsa.modules.passengers.domain.models.request.FrecuencyPassengerRequest
import injection.services.PassengerRequests
import jobevents.Footer
import jobevents.Header
import jobevents.ItemGroup

class DeleteFrecuencyPassengerTask(private val frecuencyPassengerRepository: PassengerFrequencyService, private val userRepository: SessionRepository): UseCase<Result<FrecuencyPassengerAggregate>> {
    /**
     * Null until setPerson runs; a call before that sends a request whose person fields are all
     * null.
     */
    private var person: PersonModel? = null

    fun setPerson(personModel: PersonModel) {
        this.person = personModel
    }

    override fun call(): Result<FrecuencyPassengerAggregate> {
        return try {
            val frecuencyPassengers: FrecuencyPassengerAggregate?
            if (userRepository?.getUser() != null) {
                // The document type code and value each pass through nullable hops, so a missing
                // document model gives nulls in the request rather than an exception.
                val frecuencyPassengerRequest = FrecuencyPassengerRequest(PassengerRequests.RequestType.DELETE.getType(), person?.getDocumentIdentityUserModel()?.getTypeDocumentIdentity()?.getCodeType(), person?.getName(), person?.getSurname(), "", person?.getDocumentIdentityUserModel()?.getValue())
                frecuencyPassengers = frecuencyPassengerRepository.sendFrecuencyPassengerRequest(frecuencyPassengerRequest)
            } else {
                // When there is no person, or its key has no value, -1 is what reaches
                // deleteFrecuencyPassenger.
                var id = -1
                // A key of another type throws ClassCastException, which none of the
                // catches below handle.
                val uniqueKey = person?.getUniqueKey()
                val value = uniqueKey?.getValue()
                if (value != null) {
                    id = value
                }
                frecuencyPassengerRepository.deleteFrecuencyPassenger(id)
                // The list is read again after the delete, so the result shows storage as it is
                // after the change.
                frecuencyPassengers = frecuencyPassengerRepository.getSavedFrecuencyPassengers()
            }
            Result(frecuencyPassengers)
        } catch (e: SessionException) {
            // Session and payment failures both map to the same Header.create() result.
            Result(Header.create())
        } catch (e: PaymentException) {
            Result(Header.create())
        } catch (e: ValidationFailedException) {
            // Validation failures carry their error list into the result through ItemGroup.of.
            return Result(ItemGroup.of(e.getErrors()))
        } catch (e: ConnectionException) {
            // Connection failures map to Footer.create(); any other exception escapes call.
            return Result(Footer.create())
        }
    }
}
