/*
 * Calls the payment-method endpoints of AlsaApiService through BaseNetService.execute and
 * executeForList, turning results into booleans or domain models. The two update methods report
 * success as a response without errors, and the token list is mapped through tokenServiceMapper.
 */
package payment.tokens

import mappers.ListMapper
import app.payment.model.TokenizeCardGatewayModel
import app.additionalservices.mappers.TokenServiceMapper
import app.apierror.ApiErrorMapper
import com.daltetra.alsa.app.data.api.AlsaApiService
import com.daltetra.alsa.app.data.api.BaseNetService
import com.daltetra.alsa.modules.additionalservices.list.data.datasources.api.models.ApiTokenServiceModel
import com.daltetra.alsa.modules.additionalservices.list.domain.models.TokenServiceModel
import com.daltetra.alsa.modules.paymentMethods.data.model.ApiAddAlternativeMethodRequest
import com.daltetra.alsa.modules.paymentMethods.data.model.ApiUpdateTokenizeCardRequest

class PaymentTokenService(
    apiErrorMapper: ApiErrorMapper,
    private val apiEndPoint: AlsaApiService,
    apiTokenServiceMapper: TokenServiceMapper
) : BaseNetService(apiErrorMapper) {

    /**
     * Wraps the single-item TokenServiceMapper in a ListMapper so the list from getSavedCards maps
     * in one call.
     */
    private val tokenServiceMapper =
        ListMapper<ApiTokenServiceModel, TokenServiceModel>(apiTokenServiceMapper)

    fun addAlternativeMethod(paymentType: String): Boolean {
        val apiResponse = execute(
            apiEndPoint.postAlternativeMethod(
                ApiAddAlternativeMethodRequest(paymentType)
            )
        )
        // True only when the executed response carries no errors.
        return !apiResponse.hasErrors()
    }

    fun addTokenizeCard(): TokenizeCardGatewayModel {
        // The response's url and urlResult go into TokenizeCardGatewayModel in that order.
        val apiResult = execute(apiEndPoint.getTokenizeCreditCard())
        return TokenizeCardGatewayModel(apiResult.getUrl(), apiResult.getUrlResult())
    }

    /**
     * Saved cards come back as a list, hence executeForList rather than execute.
     */
    fun getTokenServices(): List<TokenServiceModel> {
        val apiTokens = executeForList(
            apiEndPoint.getSavedCards()
        )
        return tokenServiceMapper.map(apiTokens)
    }

    fun updateTokenizeCard(
        action: String,
        sequence: String,
        token: String,
        provider: String
    ): Boolean {
        // The four strings go to ApiUpdateTokenizeCardRequest by position, so swapping parameters
        // here would send them in the wrong fields.
        val apiResponse = execute(
            apiEndPoint.postPaymentMethods(
                ApiUpdateTokenizeCardRequest(
                    action, sequence, token, provider
                )
            )
        )
        return !apiResponse.hasErrors()
    }

}
