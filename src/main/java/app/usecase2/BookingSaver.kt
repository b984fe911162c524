/*
 * Puts the chosen outbound package into the stored booking, clears its return package, assigns
 * passenger types and saves it along with the tracking model. setParams must run before call,
 * since call forces the package and tracking model non-null. Any exception, including one from a
 * missing param or an unparsable number, yields a Result holding a Header instead of throwing.
 */
package app.usecase2

import usecase.UseCase
import app.result.Result
import com.daltetra.alsa.app.presentation.tracking.models.BookingTrackingModel
import com.daltetra.alsa.modules.booking.domain.model.BookingModel
import com.daltetra.alsa.modules.journeys.domain.model.OutboundJourneyPackageModel
import com.daltetra.alsa.modules.passengers.domain.models.types.TypePassengerModel
import jobevents.Header
import repository.BookingRepository
import java.util.Objects

class BookingSaver(private val repository: BookingRepository) : UseCase<Result<Void>> {

    private var outboundJourneyPackageModel: OutboundJourneyPackageModel? = null

    private var direction: String? = null

    private var bookingTrackingModel: BookingTrackingModel? = null

    private var bookingModel: BookingModel? = null

    /**
     * For each general passenger type, walks each package entry and, for every unit of its
     * quantity whose type code matches, gives the next booking passenger that type. Example: types
     * [1, 2] and entries (2, "1"), (1, "2") set passengers 0 and 1 to type 1, then passenger 2 to
     * type 2. The index check stops assignment once all booking passengers have a type.
     */
    private fun assignPassengerTypes() {
        if (!bookingModel!!.getPassengersBooking().hasGeneralPassengersTypes()) {
            return
        }
        val generalPassengersTypes = bookingModel!!.getPassengersBooking().getGeneralPassengersTypes()
        if (generalPassengersTypes.isNullOrEmpty()) {
            return
        }
        if (!outboundJourneyPackageModel!!.hasPassengers()) {
            return
        }
        val passengers = outboundJourneyPackageModel!!.getPassengers()
        var passengerIndex = 0
        for (generalPassengersType: TypePassengerModel in generalPassengersTypes) {
            for (packagePassenger in passengers ?: ArrayList()) {
                val (quantity, type) = packagePassenger!!
                var unit = 0
                // quantity and type are parsed as ints on each pass; a non-numeric or null value
                // throws, which call catches.
                while (unit < Integer.parseInt(Objects.requireNonNull(quantity))) {
                    if (passengerIndex < bookingModel!!.getPassengersBooking().getPassengerModels().size && generalPassengersType.getType() == Integer.parseInt(
                            Objects.requireNonNull(type)
                        )
                    ) {
                        bookingModel!!.getPassengersBooking().getPassengerModels()[passengerIndex].setTypePassengerModel(
                            generalPassengersType
                        )
                        passengerIndex++
                    }
                    unit++
                }
            }
        }
    }

    fun setParams(
        outboundJourneyPackageModel: OutboundJourneyPackageModel,
        direction: String,
        bookingTrackingModel: BookingTrackingModel
    ) {
        this.outboundJourneyPackageModel = outboundJourneyPackageModel
        this.direction = direction
        this.bookingTrackingModel = bookingTrackingModel
    }

    override fun call(): Result<Void> {
        return try {
            bookingModel = repository.booking
            bookingModel!!.outboundJourneyPackageModel = outboundJourneyPackageModel!!
            if (bookingModel!!.isChange && direction != null && direction == "V") {
                bookingModel!!.setChangeReturn(true)
            }
            bookingModel!!.clearReturnJourneyPackage()
            assignPassengerTypes()
            // The booking is saved before tracking, so if setBooking throws, tracking is not
            // stored.
            repository.setBooking(bookingModel!!)
            repository.setBookingTracking(bookingTrackingModel!!)
            Result()
        } catch (e: Exception) {
            Result(Header.create())
        }
    }
}
