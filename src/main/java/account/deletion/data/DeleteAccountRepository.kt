package account.deletion.data

import account.deletion.domain.DeleteAccountResponse
import app.apierror.ApiErrorMapper
import app.net.exception.ConnectionException
import app.net.exception.PaymentException
import app.net.exception.ValidationFailedException
import com.daltetra.alsa.app.data.api.AlsaApiService
import com.daltetra.alsa.app.data.api.BaseNetService

/**
 * Deletes the signed-in user's account on the backend.
 */
class DeleteAccountRepository(
    apiErrorMapper: ApiErrorMapper,
    private val apiEndPoint: AlsaApiService
) : BaseNetService(apiErrorMapper) {

    /**
     * A reply that still carries errors counts as not deleted; failures of the call itself throw.
     */
    @Throws(PaymentException::class, ValidationFailedException::class, ConnectionException::class)
    fun deleteAccount(): DeleteAccountResponse {
        val response = execute(apiEndPoint.deleteUser())
        return DeleteAccountResponse(deleted = !response.hasErrors())
    }
}
