/*
 * Sends the payment data stored by setPaymentData to the gateway service and wraps the returned
 * model in a PaymentGatewayWrapper. Payment, validation and connection failures become Result
 * values carrying Header, ItemGroup or Footer events.
 */
package app.booking.payment

import app.bookingpayment.gateway.PaymentGatewayService
import app.bookingpayment.request.GatewayRequest
import app.googlepay.response.PaymentGatewayWrapper
import app.json.JsonConverter
import app.net.exception.ConnectionException
import app.net.exception.PaymentException
import app.net.exception.ValidationFailedException
import app.result.Result
import usecase.UseCase
import jobevents.Footer
import jobevents.Header
import jobevents.ItemGroup

class PaymentGatewayTask(
    private val paymentRepository: PaymentGatewayService,
    private val jsonSerializer: JsonConverter
) : UseCase<Result<PaymentGatewayWrapper>> {

    /**
     * Until setPaymentData is called, the request is built from empty strings and 0.0.
     * setPaymentData may also set any of them to null, which is passed on unchanged.
     */
    private var paymentType: String? = ""
    private var tokenInformation: String? = ""
    private var encryptedPaymentData: String? = ""
    private var amount: Double? = 0.0

    fun setPaymentData(paymentType: String?, amount: Double?, tokenInformation: String?, encryptedPaymentData: String?) {
        this.paymentType = paymentType
        this.amount = amount
        this.tokenInformation = tokenInformation
        this.encryptedPaymentData = encryptedPaymentData
    }

    override fun call(): Result<PaymentGatewayWrapper> {

        return try {
            val request = GatewayRequest(paymentType, amount, tokenInformation, encryptedPaymentData)
            val model = paymentRepository.createGatewayModel(request)
            val gatewayBook = PaymentGatewayWrapper(model)
            Result(gatewayBook)
        } catch (c: PaymentException) {
            Result(Header.create())
        } catch (a: ValidationFailedException) {
            Result(ItemGroup.of(a.errors))
        } catch (e: ConnectionException) {
            Result(Footer.create())
        }
    }
}
