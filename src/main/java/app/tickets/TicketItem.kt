package app.tickets

/**
 * Identifies one ticket of a booking (direction, locator, sequential, the passenger's document and
 * the ticket number) for the extras-change requests.
 */
data class TicketItem(
    val direction: String?,
    val locator: String?,
    val sequential: String?,
    val personalId: String?,
    val ticketNumber: String?,
)
