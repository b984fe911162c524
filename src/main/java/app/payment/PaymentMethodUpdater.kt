/*
 * Updates or deletes a stored payment card through the repository and wraps the outcome in a
 * Result. configure must run before call, since both fields are lateinit and call throws if they
 * were never set. Payment, validation and connection exceptions become error Results instead of
 * propagating.
 */
package app.payment

import app.net.exception.ConnectionException
import app.net.exception.PaymentException
import app.net.exception.ValidationFailedException
import app.payment.card.CardModel
import app.payment.repository.PaymentMethodsRepository
import app.result.Result
import usecase.UseCase
import jobevents.Footer
import jobevents.Header
import jobevents.ItemGroup

class PaymentMethodUpdater(private val paymentMethodsRepository: PaymentMethodsRepository) : 
    UseCase<Result<String>> {

    private lateinit var action: String
    private lateinit var tokenizeCardModel: CardModel

    /**
     * The one-letter code is what gets sent to the repository and what is returned on success.
     */
    enum class CardAction(val action: String) {
        DELETE("D"),
        UPDATE("U")
    }

    fun configure(updateAction: CardAction, tokenizeCardModel: CardModel) {
        this.action = updateAction.action
        this.tokenizeCardModel = tokenizeCardModel
    }

    /**
     * Null card fields are sent as empty strings. For example, after configure(DELETE, card) for a
     * card that is not Google Pay, a true reply from the repository gives Result("D") and a false
     * reply gives Result(null).
     */
    override fun call(): Result<String> {
        return try {
            var token = tokenizeCardModel.getValue().orEmpty()
            val cardType = tokenizeCardModel.getCardType()
            // A Google Pay card without a value only needs an availability check.
            val res = if (cardType == "googlePay" && token.isEmpty()) {
                paymentMethodsRepository.isAvailable("googlePay")
            } else {
                paymentMethodsRepository.updatePaymentMethod(
                    action,
                    tokenizeCardModel.getSequence().orEmpty(),
                    token,
                    tokenizeCardModel.getProvider().orEmpty()
                )
            }
            
            Result(if (res) action else null)
        } catch (err: PaymentException) {
            Result(Header.create())
        } catch (err: ValidationFailedException) {
            Result(ItemGroup.of(err.getErrors()))
        } catch (err: ConnectionException) {
            Result(Footer.create())
        }
    }
}
