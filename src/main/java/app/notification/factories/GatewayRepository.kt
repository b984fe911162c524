/*
 * Implements PaymentMethodsRepository by forwarding each of its four calls to PaymentTokenService
 * and returning that call's result.
 */
package app.notification.factories

import app.payment.model.TokenizeCardGatewayModel
import app.payment.repository.PaymentMethodsRepository
import com.daltetra.alsa.modules.additionalservices.list.domain.models.TokenServiceModel
import payment.tokens.PaymentTokenService

/**
 * Payment methods read and changed through the token network service, with nothing cached.
 */
class GatewayRepository(private val tokenNetService: PaymentTokenService) : PaymentMethodsRepository {

    override fun fetchTokenServices(): List<TokenServiceModel> = tokenNetService.getTokenServices()

    /**
     * The model comes from addTokenizeCard.
     */
    override fun fetchPaymentMethod(): TokenizeCardGatewayModel = tokenNetService.addTokenizeCard()

    /**
     * Returns the Boolean from addAlternativeMethod for the given paymentType.
     */
    override fun isAvailable(paymentType: String): Boolean = tokenNetService.addAlternativeMethod(paymentType)

    /**
     * The four strings go to updateTokenizeCard in the same order, and none are checked here.
     */
    override fun updatePaymentMethod(action: String, sequence: String, token: String, provider: String): Boolean =
        tokenNetService.updateTokenizeCard(action, sequence, token, provider)
}
