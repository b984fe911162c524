/*
 * Builds a booking summary for a ticket change. call() loads the stored booking and derives the
 * outbound and return fares and package fares from it. It passes these, together with the
 * passengers, insurance, locator and open-return flags, to the ticket use case, then writes the
 * returned luggage price back into the booking as its total price. Every fare property reads the
 * booking field, so these properties only give values once call() has assigned it.
 * setFromAdditionalServices must run before call() for its flag to reach the fare summary.
 * Storage, payment, validation and connection exceptions become Result values; any other exception
 * propagates.
 */
package app.payment.di

import usecase.UseCase
import app.net.exception.ConnectionException
import app.net.exception.PaymentException
import app.exceptions.StorageException
import app.net.exception.ValidationFailedException
import app.result.Result
import bookingsummary.BookingSummary
import bookingsummary.FareSummaryModel
import com.daltetra.alsa.app.domain.models.PriceModel
import com.daltetra.alsa.modules.booking.domain.model.BookingModel
import com.daltetra.alsa.modules.journeys.domain.model.FareModel
import com.daltetra.alsa.modules.journeys.domain.model.FarePackageModel
import jobevents.Footer
import jobevents.Header
import jobevents.ItemGroup
import repository.BookingRepository
import usecase.TicketUseCase

class ChangeTicketInteractor(
    private val changeTicketRepository: TicketUseCase,
    private val bookingRepository: BookingRepository
) : UseCase<Result<BookingSummary>> {

    /**
     * Holds the booking loaded by the latest call(). It is null until then, which makes every fare
     * property below return null.
     */
    private var booking: BookingModel? = null
    private var fromAdditionalServices: Boolean = false

    private val outboundPackageFare: FarePackageModel?
        get() = when {
            booking != null && !booking!!.isChangeReturn && booking!!.hasOutboundJourneyPackage() ->
                booking?.outboundJourneyPackageFareModel
            else -> null
        }

    private val outboundFare: FareModel?
        get() = if (booking != null && booking!!.hasOutboundJourney()) booking?.outboundJourney?.fare else null

    /**
     * When the booking is a return change, its outbound package fare is reported here as the
     * return package fare. For isChangeReturn true with an outbound package, outboundPackageFare
     * yields null and this yields outboundJourneyPackageFareModel.
     */
    private val returnPackageFare: FarePackageModel?
        get() =
            when {
                booking != null && booking!!.isChangeReturn && booking!!.hasOutboundJourneyPackage() ->
                    booking?.outboundJourneyPackageFareModel

                booking != null && booking!!.hasReturnJourneyPackage() ->
                    booking?.returnJourneyPackageFareModel

                else -> null
            }

    private val returnFare: FareModel?
        get() =
            if (booking != null && booking!!.hasReturnJourney()) booking?.returnJourney?.fare else null

    private fun saveTotalPrice(priceModel: PriceModel) {
        booking?.let { it.totalPrice = priceModel }
        bookingRepository.saveBooking(booking)
    }

    fun setFromAdditionalServices(fromAdditionalServices: Boolean) {
        this.fromAdditionalServices = fromAdditionalServices
    }

    override fun call(): Result<BookingSummary> {
        return try {
            // Must be assigned before the fare properties are read on the next lines, since each
            // getter reads this field.
            booking = bookingRepository.getBooking()
            val passengers = booking?.passengersBooking?.passengerModels
            val outboundFare: FareModel? = outboundFare
            val returnFare: FareModel? = returnFare
            val outboundPackageFare: FarePackageModel? = outboundPackageFare
            val returnPackageFare: FarePackageModel? = returnPackageFare
            val travelInsuranceSelected: Boolean =
                booking != null && booking!!.hasTravelInsurance()
            val locator: String? = booking?.locator
            val openReturn: Boolean = booking != null &&
                (booking!!.isOpenReturn || booking!!.isCloseOpenReturn)

            val fareSummaryModel = FareSummaryModel(
                passengers,
                outboundFare,
                returnFare,
                outboundPackageFare,
                returnPackageFare,
                travelInsuranceSelected,
                locator,
                openReturn,
                fromAdditionalServices
            )

            val convertFareModel =
                changeTicketRepository.execute(fareSummaryModel)

            // The luggage price from the converted fares is stored as the booking's total price
            // and persisted before the summary is returned.
            saveTotalPrice(priceModel = convertFareModel.luggagePrice)

            Result(BookingSummary(convertFareModel, booking))
        } catch (e: StorageException) {
            // Storage and payment failures map to the same result.
            Result(Header.create())
        } catch (e: PaymentException) {
            Result(Header.create())
        } catch (e: ValidationFailedException) {
            Result(ItemGroup.of(e.errors))
        } catch (e: ConnectionException) {
            Result(Footer.create())
        }
    }
}
