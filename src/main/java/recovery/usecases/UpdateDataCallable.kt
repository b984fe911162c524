/*
 * Requests a one-time code for changing account data, addressed to the email of the user held in
 * the session store. The code type comes from setType, which must run before call(), and the
 * action label is fixed.
 */
package recovery.usecases

import auth.AuthService
import app.net.exception.ConnectionException
import app.net.exception.PaymentException
import app.net.exception.ValidationFailedException
import app.result.Result
import app.session.SessionRepository
import usecase.UseCase
import jobevents.Footer
import jobevents.Header
import jobevents.ItemGroup
import recovery.models.RecoveryResponse

class UpdateDataCallable(
    private val repository: AuthService,
    private val userRepository: SessionRepository,
) : UseCase<Result<RecoveryResponse>> {

    private lateinit var type: String

    fun setType(type: String) {
        this.type = type
    }

    override fun call(): Result<RecoveryResponse> {
        return try {
            // If getUser throws one of the caught exception types, it maps to the same Results as
            // a failed request. Any other exception escapes call().
            val email = userRepository.getUser().email
            val response = repository.requestOtpChange(
                email,
                type,
                "update_data"
            )
            Result(response)
        } catch (e: PaymentException) {
            Result(Header.create())
        } catch (e: ValidationFailedException) {
            Result(ItemGroup.of(e.errors))
        } catch (e: ConnectionException) {
            Result(Footer.create())
        }
    }
}
