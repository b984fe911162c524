/*
 * Logs a user in with the stored credentials and wraps the outcome in a Result: the user on
 * success, otherwise an error object chosen by exception type. setCredentials must run before
 * call(). If it does not, reading the lateinit fields throws inside the try and ends in the
 * generic Header result.
 */
package recovery.usecases

import auth.AuthService
import requests.LoginRequest
import app.net.exception.ConnectionException
import app.net.exception.ValidationFailedException
import app.result.Result
import app.session.SessionRepository
import usecase.UseCase
import com.daltetra.alsa.modules.login.domain.models.UserModel
import jobevents.Footer
import jobevents.Header
import jobevents.ItemGroup

class LoginCallable(
    private val repository: AuthService,
    private val userRepository: SessionRepository,
) : UseCase<Result<UserModel>> {
    private lateinit var pass: String
    private lateinit var token: String
    fun setCredentials(pass: String, token: String) {
        this.pass = pass
        this.token = token
    }

    override fun call(): Result<UserModel> {
        return try {
            val user = repository.login(LoginRequest(pass, token))
            // A null user skips the password copy and the save, and the Result still wraps null.
            if (user != null) {
                user.password = pass
                userRepository.saveUser(user)
            }
            Result(user)
        } catch (e: ValidationFailedException) {
            Result(ItemGroup.of(e.errors))
        } catch (e: ConnectionException) {
            Result(Footer.create())
        } catch (e: NoSuchMethodError) {
            Result(Header.create())
        } catch (e: Exception) {
            Result(Header.create())
        }
    }
}
