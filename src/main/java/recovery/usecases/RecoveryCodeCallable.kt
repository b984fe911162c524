/*
 * Asks the auth service to send a recovery code for a user over a chosen channel, and returns the
 * response or an error Result mapped from the exception. setRecoveryData must be called first. No
 * generic catch exists here, so an unset field's UninitializedPropertyAccessException escapes
 * call().
 */
package recovery.usecases

import auth.AuthService
import app.net.exception.ConnectionException
import app.net.exception.PaymentException
import app.net.exception.ValidationFailedException
import app.result.Result
import usecase.UseCase
import jobevents.Footer
import jobevents.Header
import jobevents.ItemGroup
import recovery.models.RecoveryResponse

class RecoveryCodeCallable(private val repository: AuthService) :
    UseCase<Result<RecoveryResponse>> {
    /**
     * setRecoveryData takes a plain String rather than this enum, so passing one of these values
     * is left to the caller.
     */
    enum class RecoveryType(val type: String) {
        EMAIL("email"),
        SMS("sms");
    }

    private lateinit var userId: String
    private lateinit var recoveryType: String

    fun setRecoveryData(userId: String, recoveryType: String) {
        this.userId = userId
        this.recoveryType = recoveryType
    }

    override fun call(): Result<RecoveryResponse> {
        return try {
            val response = repository.requestRecovery(userId, recoveryType)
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
