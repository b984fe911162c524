package journey

import adapter.AdapterContract
import adapter.Visitable

/**
 * One leg of a ticket in the home's next-journeys list: the locator (code), the passenger id
 * (name), the route, the departure date (dd/MM/yyyy) and the departure and arrival times.
 */
open class BookingItem(
    val code: String?,
    val name: String?,
    val originName: String?,
    val originCode: String?,
    val destinationName: String?,
    val destinationCode: String?,
    val outboundDate: String?,
    val outboundTime: String?,
    val returnTime: String?
) : Visitable<BookingItem.Visitor> {

    /**
     * Gives the layout id of a next-journeys row.
     */
    interface Visitor : AdapterContract {
        fun visit(item: BookingItem): Int
    }

    override fun accept(factory: Visitor): Int = factory.visit(this)
}
