/*
 * Sends the model given to setUpdateModel to the client register repository and wraps the returned
 * BooleanState in a Result. Connection failures yield Footer.create(), payment and session
 * failures Header.create(), and validation failures ItemGroup of their errors.
 */
package app.calls

import app.repository.ClientRegisterRepository
import app.result.Result
import app.state.BooleanState
import usecase.UseCase
import app.net.exception.ConnectionException
import app.net.exception.PaymentException
import app.net.exception.SessionException
import app.net.exception.ValidationFailedException
import jobevents.Footer
import jobevents.Header
import jobevents.ItemGroup
import shared.models.UpdateRegisterClientModel

class UpdateRegisterClientCall(
        private val clientRegisterRepository: ClientRegisterRepository) : UseCase<Result<BooleanState>> {

    /**
     * Starts null and is kept between calls, so call before any setUpdateModel passes null, and a
     * later call reuses the last model set.
     */
    private var updateModel: UpdateRegisterClientModel? = null

    fun setUpdateModel(updateRegisterClientModel: UpdateRegisterClientModel) {
        this.updateModel = updateRegisterClientModel
    }

    override fun call(): Result<BooleanState> {
        return try {
            val state = clientRegisterRepository.updateRegisterClient(updateModel)
            Result(state)
        } catch (exception: ConnectionException) {
            Result(Footer.create())
        } catch (exception: PaymentException) {
            Result(Header.create())
        } catch (exception: ValidationFailedException) {
            Result(ItemGroup.of(exception.errors))
        } catch (exception: SessionException) {
            Result(Header.create())
        }
    }
}
