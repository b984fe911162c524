/*
 * Answers points requests by passing the request, null included, straight to the repository. The
 * declared exceptions are not caught here and reach the caller, and a null result is returned as
 * it is.
 */
package app.wallet

import app.callbacks.RequestHandler
import app.data.providers.NetworkPointsRepository
import app.net.exception.ConnectionException
import app.net.exception.PaymentException
import app.net.exception.ValidationFailedException
import app.holders.LoyaltyPoints
import app.holders.TextHolder

class NetworkPointsGateway(private val networkPointsRepository: NetworkPointsRepository) : 
    RequestHandler{

    @Throws(PaymentException::class, ValidationFailedException::class, ConnectionException::class)
    override fun handle(request: TextHolder?): LoyaltyPoints? = 
        networkPointsRepository.getPoints(request)
}
