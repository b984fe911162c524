/*
 * Runs account deletion through the repository and turns the outcome into a Result. A confirmed
 * deletion also logs the user out and resets session data. Four known network exceptions become
 * error-carrying Results instead of propagating.
 */
package account.deletion

import account.deletion.data.DeleteAccountRepository
import account.deletion.domain.DeleteAccountResponse
import app.delegate.Delegate
import app.net.exception.ConnectionException
import app.net.exception.PaymentException
import app.net.exception.SessionException
import app.net.exception.ValidationFailedException
import app.result.Result
import app.session.SessionRepository
import usecase.UseCase
import jobevents.Footer
import jobevents.Header
import jobevents.ItemGroup

class DeleteAccountCallable(
    private val deleteAccountRepository: DeleteAccountRepository,
    private val userRepository: SessionRepository,
    private val sessionDataRepository: Delegate
) : UseCase<Result<DeleteAccountResponse>> {

    override fun call(): Result<DeleteAccountResponse> {
        try {
            val deleteAccountResponse = deleteAccountRepository.deleteAccount()
            // Logout and reset run only when the server reports deleted. A false flag returns the
            // response with neither call made.
            if (deleteAccountResponse.deleted) {
                userRepository.logout()
                sessionDataRepository.reset()
            }
            return Result(deleteAccountResponse)

        } catch (paymentException: PaymentException) {
            // Payment and session failures both produce the same Header.create() result, so the
            // Result alone does not tell them apart.
            return Result(Header.create())
        } catch (validationFailedException: ValidationFailedException) {
            return Result(ItemGroup.of(validationFailedException.errors))
        } catch (connectionException: ConnectionException) {
            return Result(Footer.create())
        } catch (sessionException: SessionException) {
            return Result(Header.create())
        }
    }
}
