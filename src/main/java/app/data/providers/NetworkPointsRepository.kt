package app.data.providers

import app.apierror.ApiErrorMapper
import app.common.singleton.PointsResponseMapper
import app.holders.LoyaltyPoints
import app.holders.TextHolder
import com.daltetra.alsa.app.data.api.AlsaApiService
import com.daltetra.alsa.app.data.api.BaseNetService

/**
 * Points of a card, read from the network: the points of the booking whose locator the request holds.
 */
class NetworkPointsRepository(
    apiErrorMapper: ApiErrorMapper,
    private val api: AlsaApiService,
    private val mapper: PointsResponseMapper
) : BaseNetService(apiErrorMapper) {

    fun getPoints(request: TextHolder?): LoyaltyPoints? =
        execute(api.getTicketPoints(request?.text))?.let { mapper.map(it) }
}
