/*
 * Cancels a passenger's tickets through the repository and, only when that succeeds, hands the
 * interactor one header string per cancelled ticket. The fields carry the request between
 * setCancellationData and call(), so setCancellationData must run first; otherwise empty strings
 * and an empty list are sent. Any exception becomes a Result rather than propagating: validation
 * errors keep their error list, while connection failures and all other exceptions each get their
 * own fixed payload.
 */
package com.daltetra.alsa.modules.cancel.domain

import usecase.UseCase
import app.net.exception.ConnectionException
import app.net.exception.ValidationFailedException
import app.result.Result
import cancellation.CancellationResponse
import cancellation.TicketCancel
import jobevents.Footer
import jobevents.Header
import jobevents.ItemGroup
import cancellation.CancelRepository
import ticketdata.CancelInteractor

/**
 * Callable para cancelar los tickets enviados por parámetro.
 */
class CancelTicketsCallable (private val cancellationRepository: CancelRepository, private val ticketsRepository: CancelInteractor):
    UseCase<Result<ArrayList<CancellationResponse>>> {

    /**
     * Request state kept between setCancellationData and call(); the header built below takes the
     * passenger id from each ticket, not from this field.
     */
    private var passengerId = ""
    private var locator = ""
    private var ticketsToCancel = arrayListOf<TicketCancel>()

    private fun submitCancellation() {

        val listTicketHeaders = arrayListOf<String>()

        // If the list is empty, the interactor still receives an empty list.
        ticketsToCancel.forEach {
            // The parts are joined with no separator, so locator "L1", passengerId "7", direction
            // "D" and sequential 3 give "L17D3".
            val ticketHeader = locator + it.passengerId + it.direction + it.sequential
            listTicketHeaders.add(ticketHeader)
        }

        ticketsRepository.setTicketsToCancel(listTicketHeaders)
    }

    /**
     * Método para setear los datos para solicitar cancelar.
     */
    fun setCancellationData(passengerId: String, locator: String, ticketsToCancel: ArrayList<TicketCancel>) {
        this.passengerId = passengerId
        this.locator = locator
        this.ticketsToCancel = ticketsToCancel
    }

    override fun call(): Result<ArrayList<CancellationResponse>> {
        return try {
            val result = cancellationRepository.cancelTickets(passengerId, locator, ticketsToCancel)
            // This runs only after cancelTickets returns without throwing, so headers are
            // registered only for a successful cancellation.
            submitCancellation()
            Result(result)
        } catch (exception: ValidationFailedException) {
            Result(ItemGroup.of(exception.errors))
        } catch (exception: ConnectionException) {
            Result(Footer.create())
        } catch (exception: Exception) {
            Result(Header.create())
        }
    }
}
