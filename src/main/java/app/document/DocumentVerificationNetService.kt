/*
 * Checks a document ID by calling the endpoint's getAnonymousUserPromotions through the inherited
 * execute, and returns a Boolean from the response.
 */
package app.document

import app.apierror.ApiErrorMapper
import app.exceptions.ApiException
import app.exceptions.NetworkException
import app.exceptions.ServerException
import com.daltetra.alsa.app.data.api.AlsaApiService as ApiEndPoint
import com.daltetra.alsa.app.data.api.BaseNetService

class DocumentVerificationNetService(
    apiErrorMapper: ApiErrorMapper?,
    private val apiEndPoint: ApiEndPoint
) : BaseNetService(apiErrorMapper) {

    /**
     * Returns getGiveData() from the executed response, or false when that value is null.
     */
    @Throws(NetworkException::class, ApiException::class, ServerException::class)
    fun checkDocument(documentId: String?) = execute(
        apiEndPoint.getAnonymousUserPromotions(documentId)
    ).getGiveData() ?: false

}
