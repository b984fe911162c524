package app.booking

import app.additionalservices.TokenServicesList
import app.additionalservices.repository.AdditionalServicesRepository
import quicksummary.QuickSummaryResponse
import app.bookingpayment.factories.SummaryBookingFetcher
import app.bookingpayment.gateway.PaymentTypeRepository
import app.bookingpayment.request.SummaryRequest
import repository.BookingRepository
import app.googlepay.response.PaymentTypeList
import app.journeys.query.JourneyDiscountQuery
import app.net.exception.PaymentException
import app.net.exception.SessionException
import app.net.exception.ConnectionException
import app.net.exception.ValidationFailedException
import app.result.Result
import app.bus.response.BusResponse
import app.seats.SeatRepository
import app.session.SessionRepository
import usecase.UseCase
import com.daltetra.alsa.app.domain.models.PriceModel
import com.daltetra.alsa.app.presentation.tracking.models.BookingTrackingModel
import com.daltetra.alsa.modules.additionalservices.list.domain.models.TokenServiceModel
import com.daltetra.alsa.modules.booking.domain.model.BookingModel
import com.daltetra.alsa.modules.bookingpayment.paymentform.domain.model.paymentstype.PaymentType
import com.daltetra.alsa.modules.bookingpayment.paymentform.domain.model.paymentstype.TokenModel
import com.daltetra.alsa.modules.journeys.domain.model.FareModel
import com.daltetra.alsa.modules.journeys.domain.model.FarePackageModel
import jobevents.Footer
import jobevents.Header
import jobevents.ItemGroup
import remote.api.RemoteLoader

/**
 * call() loads the booking, resets and reloads discounts, and adds card tokens for JalraVik users.
 * It then fetches the summary and payment types, and stores the summary price as the booking
 * total.
 */
class CheckoutLoadTask(private val bookingRepository: BookingRepository,
                       private val discountsRepository: RemoteLoader,
                       private val busRepository: SeatRepository,
                       private val additionalServicesRepository: AdditionalServicesRepository,
                       private val userRepository: SessionRepository,
                       private val summaryDataRepository: SummaryBookingFetcher,
                       private val paymentTypeRepository: PaymentTypeRepository) : UseCase<Result<QuickSummaryResponse>> {

    private var booking: BookingModel? = null
    /**
     * This defaults to false. Its negation is passed as the last argument of getTypePaymentList.
     */
    private var fastCheckoutFlow = false

    private var tokenServices: TokenServicesList? = null
    private lateinit var bookingTrackingModel: BookingTrackingModel

    fun setFastCheckoutFlow(isFastCheckoutFlow: Boolean) {
        fastCheckoutFlow = isFastCheckoutFlow
    }

    /**
     * Stored tokens come first, as TokenModel entries, followed by the fetched types. This happens
     * only when tokens exist and a paymentCode 8 type offers a "token" mode. Otherwise the fetched
     * list is returned unchanged.
     */
    private fun buildPaymentTypes(paymentTypes: List<PaymentType>): List<PaymentType> {
        val tokens = tokenServices?.tokens
        return if (!tokens.isNullOrEmpty()) {
            if (hasTokenMode(paymentTypes)) {
                val finalList: MutableList<PaymentType> = mutableListOf()

                for (current in tokens) {
                    // A null token throws NullPointerException here; call() turns that into an
                    // empty Result.
                    finalList.add(toTokenPayment(current!!))
                }

                finalList.addAll(paymentTypes)
                finalList
            } else {
                paymentTypes
            }
        } else {
            paymentTypes
        }

    }

    private fun hasTokenMode(paymentTypes: List<PaymentType>): Boolean {
        for (current in paymentTypes) {
            if (current.paymentCode == 8) {
                for (mode in current.modes) {
                    if (mode.name == "token") {
                        return true
                    }

                }

            }

        }

        return false
    }


    /**
     * A failed reset is only printed, so the discount load still runs.
     */
    private fun clearDiscounts() {
        try {
            discountsRepository.reset()
        } catch (e: Throwable) {
            e.printStackTrace()
        }

    }

    /**
     * These fares are null when no booking is loaded or it lacks that journey or package.
     */
    private val outboundPackageFare: FarePackageModel?
        get() = booking?.takeIf { it.hasOutboundJourneyPackage() }?.outboundJourneyPackageModel?.fare

    private val outboundFare: FareModel?
        get() = booking?.takeIf { it.hasOutboundJourney() }?.outboundJourney?.fare

    private val returnPackageFare: FarePackageModel?
        get() = booking?.takeIf { it.hasReturnJourneyPackage() } ?.returnJourneyPackageModel?.fare

    private val returnFare: FareModel?
        get() = booking?.takeIf { it.hasReturnJourney() }?.returnJourney?.fare


    @Throws(SessionException::class)
    private fun updateTotalPrice(priceModel: PriceModel) {
        // When booking is null, nothing is set, but saveBooking is still called with null.
        booking?.totalPrice = priceModel
        bookingRepository.saveBooking(booking)
    }

    private fun toTokenPayment(token: TokenServiceModel): PaymentType {
        val tokenMode = TokenModel(token.cardEncoded).also {
            it.cardType = token.cardType
            it.isPriority = token.isPriority
        }

        return tokenMode
    }

    override fun call(): Result<QuickSummaryResponse> {
        // Exceptions not caught below propagate to the caller.
        return try {
            booking = bookingRepository.getBooking()
            // bookingTrackingModel is lateinit and assigned only here. It is read after this point
            // in call().
            bookingTrackingModel = bookingRepository.getBookingTrackingModel()

            //CLEARING DATA
            clearDiscounts()

            //DISCOUNTS
            discountsRepository.load(JourneyDiscountQuery(booking?.outboundJourney, booking?.returnJourney))

            var busResponse:BusResponse = busRepository.getBusDetails()

            // ADDITIONAL SERVICES
            val currentUser = userRepository.user
            // This stays false unless an JalraVik user's token fetch succeeds.
            var data = false

            if (currentUser != null && currentUser.isJalraVikUser) {

                // A token fetch failure does not stop checkout. It continues without token
                // payments.
                val tokens: List<TokenServiceModel>? = try {
                    additionalServicesRepository.getToken()
                } catch (e: Exception) {
                    null
                }

                if (tokens != null) {
                    data = currentUser.isGiveData
                    tokenServices = TokenServicesList(tokens)
                    booking?.setTokenPaymentList(tokenServices?.tokens)

                }
            }

            //SUMMARY
            val summary = summaryDataRepository.fetchSummary(
                    SummaryRequest (booking?.passengersBooking?.passengerModels,
                            outboundFare,
                            returnFare,
                            outboundPackageFare,
                            returnPackageFare,
                            false,
                            false,
                            null,
                            false),
                    true)
            // the summary names no day; the journeys' days are the stored booking's
            summary.outgoing?.departureDate = booking?.departureDate
            summary.ingoing?.departureDate = booking?.returnDate

            val paymentTypes = paymentTypeRepository.getPaymentTypes(userRepository.getSessionId(),
                    booking?.paymentInfo?.buyerModel?.name,
                    booking?.paymentInfo?.buyerModel?.nameSurname,
                    booking?.paymentInfo?.buyerModel?.email,
                    booking?.paymentInfo?.buyerModel?.documentNumber,
                    booking?.paymentInfo?.buyerModel?.phoneNumber,
                    !fastCheckoutFlow)

            // This runs after the payment types are fetched. A SessionException here maps to the
            // Header result.
            updateTotalPrice(summary.price)

            Result(QuickSummaryResponse(summary, booking, booking?.paymentInfo?.buyerModel, busResponse.getBusesSeatsSelected(), PaymentTypeList(buildPaymentTypes(paymentTypes)), data, bookingTrackingModel, summary.isDigitalVoucher))

        } catch (e: NullPointerException) {
            // This includes the NullPointerException from a null token in buildPaymentTypes.
            Result()
        } catch (sessionEx: SessionException) {
            // Session and payment failures give the same Header result.
            Result(Header.create())
        } catch (paymentEx: PaymentException) {
            Result(Header.create())
        } catch (emptyEx: ValidationFailedException) {
            // The validation errors are passed on in the result.
            Result(ItemGroup.of(emptyEx.errors))
        } catch (connection: ConnectionException) {
            Result(Footer.create())
        }
    }

}
