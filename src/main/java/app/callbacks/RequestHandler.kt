/*
 * Contract turning an optional TextHolder into optional LoyaltyPoints; @Throws exposes its
 * connection, API and server exceptions to Java callers.
 */
package app.callbacks

import app.exceptions.ApiException
import app.net.exception.ConnectionException
import app.exceptions.ServerException
import app.holders.LoyaltyPoints
import app.holders.TextHolder

interface RequestHandler {
    @Throws(ConnectionException::class, ApiException::class, ServerException::class)
    fun handle(request: TextHolder?): LoyaltyPoints?
}
