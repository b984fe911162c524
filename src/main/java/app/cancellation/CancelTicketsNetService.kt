/*
 * Calls the ticket cancellation endpoints and maps their answers. cancelTickets sends the
 * mapper-built request and maps the list that comes back. getCancellationInfo maps a single
 * response. Both pass the raw endpoint result through BaseNetService's execute helpers before
 * mapping.
 */
package app.cancellation

import app.apierror.ApiErrorMapper
import app.cancel.mappers.CancellationMapper
import cancellation.CancellationInfo
import cancellation.CancellationResponse
import cancellation.TicketCancel
import com.daltetra.alsa.app.data.api.AlsaApiService as ApiEndPoint
import com.daltetra.alsa.app.data.api.BaseNetService

class CancelTicketsNetService(
    apiErrorMapper: ApiErrorMapper?,
    private val apiEndPoint: ApiEndPoint,
    private val mapper: CancellationMapper
) : BaseNetService(apiErrorMapper) {

    fun cancelTickets(
        passengerId: String,
        locator: String,
        ticketsToCancel: ArrayList<TicketCancel>
    ): ArrayList<CancellationResponse> {
        val response = apiEndPoint.patchCancelTickets(
            passengerId,
            locator,
            mapper.toRequest(ticketsToCancel)
        )

        return mapper.mapCancellations(executeForList(response))
    }

    /**
     * Passenger id and locator are nullable here, unlike in cancelTickets, and go to the endpoint
     * unchanged.
     */
    fun getCancellationInfo(
        passengerId: String?,
        locator: String?
    ): CancellationInfo {
        return mapper.map(
            execute(
                apiEndPoint.getTicketCancellationInfo(
                    passengerId,
                    locator
                )
            )
        )
    }

}
