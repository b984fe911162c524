/*
 * Attaches the chosen return package to the stored booking and saves it back, returning an empty
 * Result on success. setReturnJourneyPackage must come first: call forces the package non-null, so
 * a missing one, like any other exception, gives a Result holding a Header.
 */
package app.usecase2

import usecase.UseCase
import app.result.Result
import com.daltetra.alsa.modules.booking.domain.model.BookingModel
import com.daltetra.alsa.modules.journeys.domain.model.ReturnJourneyPackageModel
import jobevents.Header
import repository.BookingRepository

class ReturnJourneySaver(private val repository: BookingRepository) : UseCase<Result<Void>> {

    private var returnJourneyPackageModel: ReturnJourneyPackageModel? = null

    private var bookingModel: BookingModel? = null

    fun setReturnJourneyPackage(returnJourneyPackageModel: ReturnJourneyPackageModel) {
        this.returnJourneyPackageModel = returnJourneyPackageModel
    }

    override fun call(): Result<Void> {
        return try {
            bookingModel = repository.booking
            bookingModel!!.returnJourneyPackageModel = returnJourneyPackageModel!!
            repository.setBooking(bookingModel!!)
            Result()
        } catch (e: Exception) {
            Result(Header.create())
        }
    }

}
