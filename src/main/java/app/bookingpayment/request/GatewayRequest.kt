package app.bookingpayment.request

/**
 * What the payment gateway is asked for: the payment type, the amount, and the saved card token or
 * the encrypted wallet data when the payment uses one.
 */
data class GatewayRequest(
    val paymentType: String?,
    val amount: Double?,
    val tokenInformation: String?,
    val encryptedPaymentData: String?
)
