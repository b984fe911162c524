/*
 * Brings the local ticket store in line with the user's journeys: first it deletes locator groups
 * whose arrival has passed, then downloads and saves tickets for each journey not yet stored.
 * Journeys come from the list given to setTickets, or from the repository when that list is empty.
 * A settings flag can skip the sync, and any exception yields Result(Header.create()).
 */
package app.tickets

import com.daltetra.alsa.modules.tickets.domain.models.JourneySummaryModel
import com.daltetra.alsa.modules.tickets.domain.models.TicketModel
import com.daltetra.alsa.modules.tickets.domain.models.TicketsAggregate
import com.daltetra.alsa.modules.tickets.domain.models.TicketsRequest
import app.result.Result
import app.settings.AppSettingsSource
import ticketdata.CancelInteractor
import usecase.UseCase
import datetime.DateTimeService
import jobevents.Header
import java.util.ArrayList

class SyncOfflineTicketsCall(
    private val ticketsRepository: CancelInteractor,
    private val dateTimeService: DateTimeService,
    private val appRepository: AppSettingsSource
) : UseCase<Result<Void>> {

    /**
     * Read only after stale tickets are deleted, so a call without setTickets still deletes them
     * before throwing into the catch.
     */
    private lateinit var cachedTickets: ArrayList<JourneySummaryModel>

    fun setTickets(tickets: ArrayList<JourneySummaryModel>) {
        this.cachedTickets = tickets
    }

    override fun call(): Result<Void> {
        return try {
            val data = appRepository.getBanners()
            // Only the first entry with this property counts, and only the exact value "NO" skips
            // the sync; a missing entry or any other value lets it run.
            val tickets = data.filter { it.property == "active_offline_tickets" }
            if (tickets.isNotEmpty() && tickets[0].value == "NO") {
                return Result()
            }
            syncTickets()
            Result()
        } catch (exception: Exception) {
            Result(Header.create())
        }
    }

    private fun syncTickets() {
        val localTickets = ticketsRepository.activeTickets!!

        removeStaleTickets(localTickets)

        if (cachedTickets.isNotEmpty()) {
            cachedTickets.forEach { ticket ->
                if (isNewJourney(localTickets, ticket)) {
                    saveJourneyTickets(ticket)
                }
            }
        } else {
            ticketsRepository.allJourneySummaries.forEach { ticket ->
                if (isNewJourney(localTickets, ticket!!)) {
                    saveJourneyTickets(ticket)
                }
            }
        }
    }

    private fun removeStaleTickets(localTickets: ArrayList<TicketModel>) {
        // Only the first ticket of each locator group is checked, so if it has arrived all tickets
        // with that locator are deleted, e.g. three tickets under one locator go together.
        val ticketsGrouped = localTickets.groupBy { it.locator }

        ticketsGrouped.values.forEach { tickets ->
            val ticket = tickets.first()
            if (hasArrived(ticket)) {
                ticketsRepository.deleteTicketsByLocator(ticket.locator)
            }
        }
    }

    private fun hasArrived(ticket: TicketModel): Boolean {
        val arrivalDateTime = dateTimeService.parse(
            ticket.arrivalDate,
            ticket.arrivalTime,
            "dd/MM/yyyy HH:mm"
        )

        // True only when the parsed arrival is strictly before now, so a ticket arriving at this
        // very instant is kept.
        return dateTimeService.toDateTime(arrivalDateTime).isBefore(dateTimeService.now())
    }

    /**
     * A journey is new unless some local ticket matches it on locator, departure and arrival date
     * and time, and cancelled state, so a change in any of these counts as new.
     */
    private fun isNewJourney(
        localTickets: ArrayList<TicketModel>,
        ticketToCompare: JourneySummaryModel
    ): Boolean {
        if (localTickets.isEmpty()) return true

        localTickets.forEach { localTicket ->
            if (isSameTicket(localTicket, ticketToCompare)) return false
        }
        return true
    }

    private fun isSameTicket(localTicket: TicketModel, ticketToCompare: JourneySummaryModel): Boolean {
        return localTicket.locator == ticketToCompare.locator
                && localTicket.departureDate == ticketToCompare.departureDate
                && localTicket.departureTime == ticketToCompare.departureTime
                && localTicket.arrivalDate == ticketToCompare.arrivalDate
                && localTicket.arrivalTime == ticketToCompare.arrivalTime
                && localTicket.isCancelledMark == ticketToCompare.isCanceled
    }

    private fun saveJourneyTickets(ticket: JourneySummaryModel) {
        val request = TicketsRequest(
            ticket.locator,
            ticket.passengerId
        )

        val tickets = ticketsRepository.getTickets(
            request
        )

        // An empty download saves nothing; a promotional code on the summary is copied onto every
        // downloaded ticket before saving.
        if (tickets.ticketList.isNotEmpty()) {
            if (ticket.hasPromotionalCode()) {
                applyPromotionCode(tickets, ticket.promotionalCode)
            }
            ticketsRepository.saveTickets(tickets.ticketList as ArrayList<TicketModel>)
        }
    }

    private fun applyPromotionCode(tickets: TicketsAggregate, promotionalCode: String) {
        tickets.ticketList.forEach { ticket ->
            ticket.setPromotionCode(promotionalCode)
        }
    }

    companion object
}
