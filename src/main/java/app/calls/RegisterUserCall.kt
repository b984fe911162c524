package app.calls

import app.net.exception.ConnectionException
import app.net.exception.PaymentException
import app.net.exception.SessionException
import app.net.exception.ValidationFailedException
import app.repository.AlsaPlusRegisterRepository
import app.result.Result
import app.session.SessionRepository
import app.state.BooleanState
import usecase.UseCase
import jobevents.Footer
import jobevents.Header
import jobevents.ItemGroup
import shared.models.JalraVikUserModel

/**
 * Use case to save user in session and repository
 */
class RegisterUserCall(
    private val jalraVikRegisterRepository: AlsaPlusRegisterRepository,
    private val userRepository: SessionRepository
) : UseCase<Result<BooleanState>> {

    /**
     * Null until setUser is called; call() then hands null straight to the repository.
     */
    private var user: JalraVikUserModel? = null

    fun setUser(jalraVikUserModel: JalraVikUserModel?) {
        this.user = jalraVikUserModel
    }

    override fun call(): Result<BooleanState> {
        return try {
            // Registration runs first, so the session is only updated when it returns without
            // throwing.
            val state = jalraVikRegisterRepository.registerUser(user)
            syncUserName()
            syncUserEmail()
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

    private fun syncUserName() {
        // The password is kept for the activation link's login; a null user or password stores
        // an empty string, replacing any earlier value.
        userRepository.token = user?.password.orEmpty()
    }

    private fun syncUserEmail() {
        // The social token of a social sign-up; an absent one leaves the stored value untouched,
        // unlike the password.
        if (user?.socialToken != null) {
            userRepository.locale = (user?.socialToken.orEmpty())
        }
    }
}
