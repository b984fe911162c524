/*
 * Asks the gateway service for its configuration using the stored error URL and returns it in a
 * Result. Payment, validation and connection failures map to Header, ItemGroup and Footer events.
 */
package app.booking.payment

import app.bookingpayment.gateway.PaymentGatewayService
import app.net.exception.ConnectionException
import app.net.exception.PaymentException
import app.net.exception.ValidationFailedException
import app.result.Result
import usecase.UseCase
import jobevents.Footer
import jobevents.Header
import jobevents.Item
import jobevents.ItemGroup

class PaymentUrlTask(
    private val paymentRepository: PaymentGatewayService
) : UseCase<Result<Item>> {

    /**
     * Stays null unless setWebErrorUrl is called before call, in which case null is passed to
     * getGatewayConfig.
     */
    private var webErrorUrl: String? = null

    fun setWebErrorUrl(webErrorUrl: String) {
        this.webErrorUrl = webErrorUrl
    }

    override fun call(): Result<Item> {
        return try {
            val gateway = paymentRepository.getGatewayConfig(webErrorUrl)
            Result(gateway)
        } catch (c: PaymentException) {
            Result(Header.create())
        } catch (a: ValidationFailedException) {
            Result(ItemGroup.of(a.errors))
        } catch (e: ConnectionException) {
            Result(Footer.create())
        }
    }
}
