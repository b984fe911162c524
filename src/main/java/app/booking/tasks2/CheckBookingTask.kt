/*
 * Runs a remote load keyed on the stored booking and reports, as a FeatureFlag, whether anything
 * came back. call() first resets the RemoteLoader, then copies the booking from BookingRepository
 * into a field, builds a JourneyDiscountQuery from that field and passes it to load. Failures are
 * turned into Result values according to the exception type.
 */
package app.booking.tasks2

import usecase.UseCase
import app.journeys.query.JourneyDiscountQuery
import app.net.exception.ConnectionException
import app.net.exception.ValidationFailedException
import app.result.Result
import com.daltetra.alsa.modules.booking.domain.model.BookingModel
import jobevents.Footer
import jobevents.Header
import jobevents.ItemGroup
import repository.BookingRepository
import remote.api.RemoteLoader
import shared.results.FeatureFlag

class CheckBookingTask(
    private val repository: RemoteLoader,
    private val bookingRepository: BookingRepository
) : UseCase<Result<FeatureFlag>> {

    /**
     * Overwritten by loadBooking on every call, so the query reflects the booking read at that
     * moment; when the repository holds none, all four parts of the query are null.
     */
    private var booking: BookingModel? = null

    /**
     * A failing reset is printed and dropped, so call() still goes on to load the booking and
     * query the loader.
     */
    private fun resetRepository() {
        kotlin.runCatching {
            repository.reset()
        }.onFailure {
            it.printStackTrace()
        }
    }

    private fun buildJourneyQuery() = JourneyDiscountQuery(
        outboundJourney = booking?.outboundJourney,
        outboundJourneyPackage = booking?.outboundJourneyPackageModel,
        returnJourney = booking?.returnJourney,
        returnJourneyPackage = booking?.returnJourneyPackageModel
    )

    private fun loadBooking() {
        booking = bookingRepository.booking
    }

    override fun call(): Result<FeatureFlag> {
        return runCatching {
            resetRepository()
            loadBooking()
            // The flag is true whenever load returns non-null. Other Exceptions become
            // results, while non-Exception Throwables are rethrown.
            FeatureFlag(repository.load(buildJourneyQuery()) != null)
        }.fold(onSuccess = { data ->
            Result(data)
        }, onFailure = {
            when (it) {
                is ValidationFailedException -> Result(ItemGroup.of(it.errors))
                is ConnectionException -> Result(Footer.create())
                is Exception -> Result(Header.create())
                else -> throw it
            }
        })
    }
}
