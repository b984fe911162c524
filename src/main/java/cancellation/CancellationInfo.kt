/*
 * Groups a cancellation's departure and return tickets with its net, surcharge, refund and
 * non-refunded price totals.
 */
package cancellation

import com.daltetra.alsa.app.domain.models.PriceModel

data class CancellationInfo(
    val departureTickets: ArrayList<CancellationTicketModel>,
    val returnTickets: ArrayList<CancellationTicketModel>,
    val netPrice : PriceModel,
    val surchargePrice : PriceModel,
    val refundPrice : PriceModel,
    val amountNotRefunded : PriceModel
)
