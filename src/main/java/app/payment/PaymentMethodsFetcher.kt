/*
 * Loads the stored payment method from the repository and wraps it in a Result. Payment,
 * validation and connection exceptions become error Results built from Header, from the validation
 * errors, or from Footer.
 */
package app.payment

import app.net.exception.ConnectionException
import app.net.exception.PaymentException
import app.net.exception.ValidationFailedException
import app.payment.model.TokenizeCardGatewayModel
import app.payment.repository.PaymentMethodsRepository
import app.result.Result
import usecase.UseCase
import jobevents.Footer
import jobevents.Header
import jobevents.ItemGroup

class PaymentMethodsFetcher(private val paymentMethodsRepository: PaymentMethodsRepository) :
    UseCase<Result<TokenizeCardGatewayModel>> {

    override fun call(): Result<TokenizeCardGatewayModel> {
        return try {
            // Any other exception type is not caught here and reaches the caller.
            Result(paymentMethodsRepository.fetchPaymentMethod())
        } catch (err: PaymentException) {
            Result(Header.create())
        } catch (err: ValidationFailedException) {
            Result(ItemGroup.of(err.getErrors()))
        } catch (err: ConnectionException) {
            Result(Footer.create())
        }
    }
}
