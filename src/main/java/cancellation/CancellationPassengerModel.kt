/*
 * Holds one passenger's cancellation data as strings, with only amountNotRefunded nullable, plus a
 * list of per-ticket details.
 */
package cancellation

data class CancellationPassengerModel(
    val name : String,
    val personalId: String,
    val sequential: String,
    val transactionId: String,
    val netPrice: String,
    val surchargePrice: String,
    val cancelledMark : String,
    val fare : String,
    val amountNotRefunded : String?,
    val tickets : ArrayList<CancellationPassengerTicketModel>)
