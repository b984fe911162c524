/*
 * Implements CancelRepository by passing each call straight to CancelTicketsNetService, with no
 * mapping, caching or error handling, so anything the service returns or throws reaches callers
 * unchanged.
 */
package com.daltetra.alsa.modules.cancel.data

import cancellation.CancellationInfo
import cancellation.CancellationResponse
import cancellation.TicketCancel
import app.cancellation.CancelTicketsNetService
import cancellation.CancelRepository

class CancellationRepository(private val dataStore: CancelTicketsNetService): CancelRepository {

    /**
     * Returns the service's list itself; no copy is made here.
     */
    override fun cancelTickets(passengerId: String, locator: String, ticketsToCancel: java.util.ArrayList<TicketCancel>): ArrayList<CancellationResponse>{
        return dataStore.cancelTickets(passengerId, locator, ticketsToCancel)
    }

    override fun getCancellationInfo(passengerId: String, locator: String): CancellationInfo {
        return dataStore.getCancellationInfo(passengerId, locator)
    }
}
