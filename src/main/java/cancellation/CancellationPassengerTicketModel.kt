/*
 * Per-ticket cancellation details whose fields are all nullable and may be absent.
 */
package cancellation

data class CancellationPassengerTicketModel(
    val departureDateTime : String?,
    val refundPaymentType : String?,
    val refundPoints: String?,
    val errorMessage: String?
)
