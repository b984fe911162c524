/*
 * Turns a ticket item into a flat map of request parameters; every missing field becomes an empty
 * string except sequential, which defaults to "1".
 */
package app.additionalservices.mappers

import app.tickets.TicketItem
import java.util.TreeMap

class RequestParamsMapper {
    companion object

    fun toParams(requestDto: TicketItem): Map<String, String> {
        // A TreeMap keeps the keys sorted, so iteration yields direction, locator, personalId,
        // sequential, ticketNumber.
        val params = TreeMap<String, String>()

        // Si el valor es null, usa un valor por defecto
        params["direction"] = requestDto.direction ?: ""
        params["locator"] = requestDto.locator ?: ""
        params["sequential"] = requestDto.sequential ?: "1"
        params["personalId"] = requestDto.personalId ?: ""
        params["ticketNumber"] = requestDto.ticketNumber ?: ""

        return params
    }
}
