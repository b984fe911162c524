/*
 * Declares remote operations on the user's saved payment methods. Every operation lists payment,
 * validation and connection failures with @Throws, so Java callers see them as checked exceptions
 * and must handle them.
 */
package app.payment.repository

import app.net.exception.ConnectionException
import app.net.exception.PaymentException
import app.net.exception.ValidationFailedException
import app.payment.model.TokenizeCardGatewayModel
import com.daltetra.alsa.modules.additionalservices.list.domain.models.TokenServiceModel

/**
 * The user's saved payment methods (tokenized cards and alternative methods).
 */
interface PaymentMethodsRepository {

    @Throws(PaymentException::class, ValidationFailedException::class, ConnectionException::class)
    fun fetchTokenServices(): List<TokenServiceModel>

    @Throws(PaymentException::class, ValidationFailedException::class, ConnectionException::class)
    fun fetchPaymentMethod(): TokenizeCardGatewayModel

    /**
     * Answers whether the given payment type can be used; which strings count as valid types is up
     * to the implementation.
     */
    @Throws(PaymentException::class, ValidationFailedException::class, ConnectionException::class)
    fun isAvailable(paymentType: String): Boolean

    /**
     * The Boolean tells whether the update succeeded. The meaning of action, sequence, token and
     * provider is set by the implementation.
     */
    @Throws(PaymentException::class, ValidationFailedException::class, ConnectionException::class)
    fun updatePaymentMethod(action: String, sequence: String, token: String, provider: String): Boolean
}
