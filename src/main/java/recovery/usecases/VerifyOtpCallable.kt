/*
 * Checks a one-time code with the auth service and returns its Boolean verdict wrapped in a
 * Result, or an error Result chosen by exception type. setVerificationData fills all three
 * lateinit fields and must precede call().
 */
package recovery.usecases

import app.net.exception.ConnectionException
import app.net.exception.PaymentException
import app.net.exception.ValidationFailedException
import app.result.Result
import usecase.UseCase
import com.daltetra.alsa.modules.recoveryPassword.data.model.ApiVerifyOtpRequest
import auth.AuthService
import jobevents.Footer
import jobevents.Header
import jobevents.ItemGroup

class VerifyOtpCallable(private val repository: AuthService) :
    UseCase<Result<Boolean>> {

    private lateinit var secureCode: String
    private lateinit var token: String
    private lateinit var action: String

    fun setVerificationData(secureCode: String, token: String, action: String) {
        this.secureCode = secureCode
        this.token = token
        this.action = action
    }

    override fun call(): Result<Boolean> {
        return try {
            // A false verdict is still a successful Result. Only the three caught exceptions
            // produce error Results.
            val isValid = repository.verifyOtp(
                ApiVerifyOtpRequest(action, secureCode, token)
            )
            Result(isValid)
        } catch (e: PaymentException) {
            Result(Header.create())
        } catch (e: ValidationFailedException) {
            Result(ItemGroup.of(e.errors))
        } catch (e: ConnectionException) {
            Result(Footer.create())
        }
    }

    companion object
}
