package app.payment.model

/**
 * The gateway page that adds a card: the page to open and the base URL it returns to.
 */
data class TokenizeCardGatewayModel(
    val url: String?,
    val urlResult: String?
)
