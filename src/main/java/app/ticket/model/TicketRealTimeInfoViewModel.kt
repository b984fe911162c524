/*
 * Groups a ticket's real-time platform, bus registration, punctuality and boarding status. Only
 * the boarding status field is non-null.
 */
package app.ticket.model

import java.io.Serializable

data class TicketRealTimeInfoViewModel(
    val platformRange: String?,
    val platform: String?,
    val busRegistration: String?,
    val boardingStatus: BoardingStatusViewModel,
    val punctualityData: Long?
) : Serializable
