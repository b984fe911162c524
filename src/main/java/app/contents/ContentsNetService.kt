/*
 * Loads content entries and interstitials from the content API. Each request goes through the
 * inherited executeForList and is then mapped into domain models by the injected mapper.
 */
package app.contents

import app.apierror.ApiErrorMapper
import app.contents.model.ContentsModel
import app.contents.model.InstertitialModel as InterstitialModel
import app.net.exception.ConnectionException
import app.net.exception.PaymentException
import app.net.exception.ValidationFailedException
import app.provider.ContentsMapper
import app.provider.InterstitialMapper
import com.daltetra.alsa.app.data.api.BaseNetService
import com.daltetra.alsa.app.data.api.ContentApi

class ContentsNetService constructor(
    apiErrorMapper: ApiErrorMapper,
    private val apiAlsaEndPoint: ContentApi,
    private val apiContentsMapper: ContentsMapper,
    private val apiInstertitialMapper: InterstitialMapper)
    : BaseNetService(apiErrorMapper) {

    @Throws(PaymentException::class, ValidationFailedException::class, ConnectionException::class)
    fun loadContents(): ContentsModel {
        // A null result from executeForList makes `!!` throw NullPointerException, which is not
        // among the declared exceptions.
        return executeForList(apiAlsaEndPoint.contents)!!
            .let { apiContentsMapper.map(it) }
    }

    @Throws(PaymentException::class, ValidationFailedException::class, ConnectionException::class)
    fun loadInterstitials(): List<InterstitialModel> {
        // Works like loadContents, but with the interstitial request and mapper.
        return executeForList(apiAlsaEndPoint.instertitials)!!
            .let { apiInstertitialMapper.map(it) }
    }

}
