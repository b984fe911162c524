/*
 * Builds a pair of journeys for the booking passed to setBooking, choosing how by its booking type
 * after stamping its departure date with the current time. A one-way booking is searched twice
 * through the journey search repository, once as mapped and once with origin and destination
 * swapped. The booking's voucher fields are copied into each first hit, and a missing hit becomes
 * a placeholder with id -1. Return and open-return bookings get two unsearched journeys, one in
 * each direction, and the booking is saved back as a quick buy. Connection failures and other
 * exceptions give different error Results.
 */
package app.tasks

import usecase.UseCase
import android.util.Log
import app.booking.models.JourneyCollection
import app.journey2.BookingRepository as JourneySearchRepository
import app.net.exception.ConnectionException
import app.net.exception.ValidationFailedException
import app.result.Result
import repository.BookingRepository
import com.daltetra.alsa.modules.booking.domain.model.BookingModel
import com.daltetra.alsa.modules.journeys.domain.model.JourneyModel
import com.daltetra.alsa.modules.journeys.domain.model.TypeJourney
import jobevents.Footer
import jobevents.Header
import app.booking.request.JourneyRequest
import search.mapper.BookingSearchMapper
import java.util.Calendar

class JourneyObtainTask(
        private val repository: JourneySearchRepository,
        private val factory: BookingSearchMapper,
        private val bookingRepository: BookingRepository

) : UseCase<Result<ArrayList<JourneyModel>>> {

    private var booking: BookingModel? = null

    /**
     * Returns the first journey of the search result with voucher data copied from the booking, or
     * null when the journey list is null or empty. With no booking, the redeemed trip count falls
     * back to 0 and the other copied fields to null.
     */
    private fun applyBookingToJourney(journeyAggregate: JourneyCollection): JourneyModel? {

        if (journeyAggregate.journeys != null && !journeyAggregate.journeys.isEmpty()) {

            val journeyModel = journeyAggregate.journeys[0]

            journeyModel?.let {
                it.bookmarkType = booking?.bookmarkType
                it.voucherTripsTotal = booking?.voucherTripsTotal
                it.voucherTripsAvailable = booking?.voucherTripsAvailable
                it.setRedeemedTripsNumber(booking?.redeemedTripsNumber ?: 0)
                it.digitalVoucherType = booking?.digitalVoucherType
            }

            return journeyModel
        }

        return null
    }


    // ******* Type Search ************************************************************************* \\
    private fun buildOutboundJourneys(): ArrayList<JourneyModel> {

        val journeyModelParams = ArrayList<JourneyModel>()
        var outJourneyModel: JourneyModel?
        var inJourneyModel: JourneyModel?

        val request = factory.map(booking)
        request.isOutbound = true

        // Only validation failures are absorbed here, so a placeholder can stand in; any other
        // exception leaves this method and is handled in call.
        outJourneyModel =
                try {
                    applyBookingToJourney(repository.loadBooking(request, false))
                } catch (e: ValidationFailedException) {
                    Log.d("obtainJourney", e.toString())
                    null
                }

        outJourneyModel?.let {
            journeyModelParams.add(it)
        } ?: run {
            // Built before swapStations runs, because the swap changes this same request object.
            journeyModelParams.add(JourneyModel(-1, request.origin, request.destination))
        }

        // returnRequest is the same object as request, now with origin and destination exchanged.
        val returnRequest = swapStations(request)

        inJourneyModel =
                try {
                    applyBookingToJourney(repository.loadBooking(returnRequest, false))
                } catch (e: ValidationFailedException) {
                    Log.d("obtainJourney", e.toString())
                    null
                }

        inJourneyModel?.let {
            journeyModelParams.add(it)
        } ?: run {
            journeyModelParams.add(JourneyModel(-1, returnRequest.origin, returnRequest.destination))
        }

        return journeyModelParams

    }

    private fun buildReturnJourneys(): ArrayList<JourneyModel> {

        val journeyModelParams = ArrayList<JourneyModel>()
        journeyModelParams.add(JourneyModel(booking?.departFrom, booking?.arriveTo))
        journeyModelParams.add(JourneyModel(booking?.arriveTo, booking?.departFrom))
        // call set departureDate to the current time just before, so the return date becomes that
        // same instant.
        booking?.returnDate = booking?.departureDate
        booking?.isQuickBuy = true
        bookingRepository.saveBooking(booking)

        return journeyModelParams
    }

    private fun swapStations(journeyRequest: JourneyRequest):JourneyRequest{
        val aux = journeyRequest.origin
        journeyRequest.origin = journeyRequest.destination
        journeyRequest.destination = aux
        return journeyRequest
    }



    // ***************** OVERRIDE building ********************************************************* \\
    override fun call(): Result<ArrayList<JourneyModel>> {
        return try {

            // Set before either builder runs, so both work on a booking already stamped with the
            // current time. A null booking skips this and falls through to the empty list.
            booking?.departureDate = Calendar.getInstance().time
            val journeys: ArrayList<JourneyModel> = when (booking?.bookingType) {

                TypeJourney.OUTBOUND_JOURNEY -> buildOutboundJourneys()
                TypeJourney.OUTBOUND_RETURN_JOURNEY, TypeJourney.OPEN_RETURN_JOURNEY -> buildReturnJourneys()
                else -> ArrayList()
            }

            Result(journeys)

        } catch (e: ConnectionException) {
            Result(Footer.create())
        } catch (e: Exception) {
            Result(Header.create())
        }
    }


    /**
     * Setters
     */

    fun setBooking(booking: BookingModel?) {
        this.booking = booking
    }


}
