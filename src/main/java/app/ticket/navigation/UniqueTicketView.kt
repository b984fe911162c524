/*
 * Shows a unique-ticket request model and reports when the tickets are done.
 */
package app.ticket.navigation

import com.daltetra.alsa.modules.booking.domain.model.RequestUniqueTicketModel

interface UniqueTicketView {

    fun showUniqueTicket(requestUniqueTicketModel: RequestUniqueTicketModel)

    fun onTicketsDone()

}
