package quicksummary

import app.googlepay.response.PaymentTypeList
import com.daltetra.alsa.app.presentation.tracking.models.BookingTrackingModel
import com.daltetra.alsa.modules.additionalservices.bus.domain.models.BusModel
import com.daltetra.alsa.modules.additionalservices.seats.domain.models.BusesSeatsSelectedForPassengerModel
import com.daltetra.alsa.modules.booking.domain.model.BookingModel
import com.daltetra.alsa.modules.bookingpayment.paymentform.domain.model.BuyerModel
import com.daltetra.alsa.modules.bookingpayment.paymentform.domain.model.summary.SummaryBookingModel

/**
 * Everything the quick checkout shows at once: the summary, the booking with its chosen seats, the
 * buyer and the payment types. A booking paid with a digital voucher checks for Supra legs and
 * shows the voucher alert.
 */
class QuickSummaryResponse(
    private val summary: SummaryBookingModel,
    private val booking: BookingModel?,
    private val buyer: BuyerModel?,
    private val seats: BusesSeatsSelectedForPassengerModel?,
    private val paymentMethods: PaymentTypeList,
    private val alsaPromotion: Boolean,
    private val tracking: BookingTrackingModel?,
    private val digitalVoucher: Boolean,
) {
    fun summary(): SummaryBookingModel = summary

    fun booking(): BookingModel? = booking

    fun buyer(): BuyerModel? = buyer

    fun tracking(): BookingTrackingModel? = tracking

    fun paymentMethods(): PaymentTypeList = paymentMethods

    fun alsaPromotion(): Boolean = alsaPromotion

    /** Seat numbers chosen on the outbound buses, comma separated. */
    fun locator(): String = seatLabel(seats?.outgoingBuses)

    /** Seat numbers chosen on the return buses, comma separated. */
    fun returnSeat(): String = seatLabel(seats?.returnBuses)

    fun checkSupra(): Boolean = digitalVoucher

    fun hasAlert(): Boolean = digitalVoucher

    private fun seatLabel(buses: List<BusModel>?): String =
        buses.orEmpty()
            .flatMap { it.selectedSeats.orEmpty() }
            .mapNotNull { it.labelNumber }
            .joinToString(", ")
}
