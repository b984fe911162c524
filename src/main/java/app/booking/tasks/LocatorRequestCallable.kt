package app.booking.tasks

import app.callbacks.RequestHandler
import app.holders.PointsModel2
import app.holders.TextHolder
import usecase.UseCase
import app.result.Result
import jobevents.Header

class LocatorRequestCallable(private val repository: RequestHandler) : UseCase<Result<PointsModel2>> {

    /**
     * Must be set through setLocator before call. Otherwise the lateinit read throws inside the
     * try and call returns a Header error.
     */
    private lateinit var request: TextHolder

    fun setLocator(locator: String?) {
        request = TextHolder(locator)
    }

    override fun call(): Result<PointsModel2> {
        return try {
            Result(repository.handle(request))
        } catch (e: Exception) {
            Result(Header.create())
        }

    }
}
