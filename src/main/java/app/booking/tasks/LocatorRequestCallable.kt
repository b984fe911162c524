/*
 * Fetches LoyaltyPoints for a locator. setLocator wraps the locator in a TextHolder and call
 * passes it to the RequestHandler. Any exception, including calling call before setLocator,
 * returns Header.create() in the Result.
 */
package app.booking.tasks

import app.callbacks.RequestHandler
import app.holders.LoyaltyPoints
import app.holders.TextHolder
import usecase.UseCase
import app.result.Result
import jobevents.Header

class LocatorRequestCallable(private val repository: RequestHandler) : UseCase<Result<LoyaltyPoints>> {

    private lateinit var request: TextHolder

    fun setLocator(locator: String?) {
        request = TextHolder(locator)
    }

    override fun call(): Result<LoyaltyPoints> {
        return try {
            Result(repository.handle(request))
        } catch (e: Exception) {
            Result(Header.create())
        }

    }
}
