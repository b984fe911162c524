/*
 * Builds a priced booking summary. call reloads the stored booking and, if asked, logs the session
 * user in again. It collects the outbound and return fares and package fares into a SummaryRequest
 * and sends that to the summary fetcher. The returned SummaryBookingModel is then filled in from
 * the booking: package names, departure dates and observations. Stale passenger discounts are
 * dropped from the booking, and the booking is saved with the summary's price. Setters must be
 * called before call, and their values stay on the instance for later calls, while failures come
 * back as Result values instead of thrown exceptions.
 */
package app.booking.payment

import repository.BookingRepository
import app.bookingpayment.factories.SummaryBookingFetcher
import app.bookingpayment.request.SummaryRequest
import app.googlepay.response.BookingSummaryHolder
import app.net.exception.ConnectionException
import app.net.exception.PaymentException
import app.net.exception.SessionException
import app.net.exception.ValidationFailedException
import app.result.Result
import app.session.SessionRepository
import usecase.UseCase
import com.daltetra.alsa.app.domain.models.PriceModel
import com.daltetra.alsa.modules.booking.domain.model.BookingModel
import com.daltetra.alsa.modules.bookingpayment.paymentform.domain.model.summary.PassengerSummaryModel
import com.daltetra.alsa.modules.bookingpayment.paymentform.domain.model.summary.SummaryBookingModel
import com.daltetra.alsa.modules.journeys.domain.model.FareModel
import com.daltetra.alsa.modules.journeys.domain.model.FarePackageModel
import com.daltetra.alsa.modules.journeys.domain.model.PackageObservationModel
import com.daltetra.alsa.modules.journeys.domain.model.TravellerModel
import jobevents.Footer
import jobevents.Header
import jobevents.ItemGroup

class BookingSummaryTask(
    private val summaryDataRepository: SummaryBookingFetcher,
    private val bookingRepository: BookingRepository,
    private val userRepository: SessionRepository
) : UseCase<Result<BookingSummaryHolder>> {

    /**
     * Reloaded from bookingRepository at the start of every call. Every helper reads it, and the
     * promotion-code and discount helpers change the models it holds, which saveBooking then
     * persists.
     */
    private var booking: BookingModel? = null

    private var sendTicketBySms = false
    /**
     * Passed unchanged into the request; null is forwarded as is.
     */
    private var discountBusPlus: Int? = null
    private var useWallet: Boolean = false
    /**
     * Forwarded to fetchSummary as its second argument on every call.
     */
    private var skipCache: Boolean = false
    /**
     * Set by setRefreshToken; when true, refreshSession may log in again before the booking is
     * read.
     */
    private var refreshRequested = false
    /**
     * When false (the outbound journey is chosen), the summary prices the outbound leg only.
     */
    private var returnSelected = true

    fun setReturnSelected(returnSelected: Boolean) {
        this.returnSelected = returnSelected
    }

    fun setSkipCache(value: Boolean) {
        skipCache = value
    }

    fun setRefreshToken(refreshToken: Boolean) {
        this.refreshRequested = refreshToken
    }

    fun setSendTicketBySms(sendTicketBySms: Boolean) {
        this.sendTicketBySms = sendTicketBySms
    }

    /**
     * Sets three request values at once; this is the only setter for discountBusPlus.
     */
    fun configure(sendTicketBySms: Boolean, discountBusPlus: Int?, useWallet: Boolean) {
        this.sendTicketBySms = sendTicketBySms
        this.discountBusPlus = discountBusPlus
        this.useWallet = useWallet
    }

    fun setUseWallet(useWallet: Boolean) {
        this.useWallet = useWallet
    }

    /**
     * For each outbound package passenger, copies the promotion code of each traveller on the
     * package journey's first fare whose passenger type, as a string, equals the passenger's type;
     * with several matches the last one wins. If travellers is not a List, the return inside the
     * inline forEach leaves the whole method, so passengers already handled keep their new codes.
     * Nothing changes when there are no package passengers, fares or travellers.
     */
    private fun applyOutboundPromotionCodes() {
        val outboundJourneyPackageFareModel = booking?.outboundJourneyPackageFareModel
        val outboundJourneyPackageJourneyModel = booking?.outboundJourneyPackageJourneyModel

        if (outboundJourneyPackageFareModel?.packagePassengers.isNullOrEmpty().not()) {
            outboundJourneyPackageFareModel?.packagePassengers?.forEach { packagePassengerModel ->
                if (outboundJourneyPackageJourneyModel?.hasFares() == true && outboundJourneyPackageJourneyModel.fare.first.hasTravellers()) {
                    val travellers = try {
                        outboundJourneyPackageJourneyModel.fare.first.traveller.travellers as List<*>
                    } catch (e: ClassCastException) {
                        return
                    }
                    for (i in travellers) {
                        // Elements that are not TravellerModel are skipped instead of failing.
                        val travellerModel = i as? TravellerModel
                        if (travellerModel != null && travellerModel.typePassengerModel.type.toString() == packagePassengerModel.type) {
                            packagePassengerModel.promotionCode = travellerModel.promotionCode
                        }
                    }
                }
            }
        }
    }

    /**
     * Same matching as applyOutboundPromotionCodes, applied to the return package fare and return
     * package journey.
     */
    private fun applyReturnPromotionCodes() {
        val returnJourneyPackageFareModel = booking?.returnJourneyPackageFareModel
        val returnJourneyPackageJourneyModel = booking?.returnJourneyPackageJourneyModel

        if (returnJourneyPackageFareModel?.packagePassengers.isNullOrEmpty().not()) {
            returnJourneyPackageFareModel?.packagePassengers?.forEach { packagePassengerModel ->
                if (returnJourneyPackageJourneyModel?.hasFares() == true && returnJourneyPackageJourneyModel.fare.first.hasTravellers()) {
                    val travellers = try {
                        returnJourneyPackageJourneyModel.fare.first.traveller.travellers as List<*>
                    } catch (e: ClassCastException) {
                        return
                    }
                    for (i in travellers) {
                        val travellerModel = i as? TravellerModel
                        if (travellerModel != null && travellerModel.typePassengerModel.type.toString() == packagePassengerModel.type) {
                            packagePassengerModel.promotionCode = travellerModel.promotionCode
                        }
                    }
                }
            }
        }
    }

    /**
     * Pairs each summary passenger with the booking passenger at the same index and nulls that
     * booking passenger's discountModels when the summary shows no discounts for it. Example: with
     * summary passengers A and B, where B has none, the booking passenger at index 1 loses its
     * discounts and index 0 is untouched. Booking passengers beyond the summary's count are not
     * visited.
     */
    private fun clearUnusedDiscounts(newPassengers: List<PassengerSummaryModel>) {
        val passengers = booking?.passengersBooking?.passengerModels
        for (newPassenger in newPassengers) {
            val oldPassenger = passengers?.get(newPassengers.indexOf(newPassenger))
            if (!newPassenger.hasDiscounts() && oldPassenger != null) {
                oldPassenger.discountModels = null
            }
        }
    }

    /**
     * Overwrites each summary passenger's fare name with the package name. Outbound and return are
     * handled independently, only where the booking has that package, and the name written may be
     * null.
     */
    private fun applyPackageNames(summaryBookingModel: SummaryBookingModel) {
        if (booking?.hasOutboundJourneyPackage() == true) {
            val packageName = booking?.outboundJourneyPackageFareModel?.packageName
            for (model in summaryBookingModel.outgoing.passengers) {
                model.fare.name = packageName
            }
        }

        if (booking?.hasReturnJourneyPackage() == true) {
            val packageName = booking?.returnJourneyPackageFareModel?.packageName
            for (model in summaryBookingModel.ingoing.passengers) {
                model.fare.name = packageName
            }
        }
    }

    /**
     * The declared exceptions come from loginWithPassword and are handled by the catch blocks in
     * call.
     */
    @Throws(ValidationFailedException::class, PaymentException::class, ConnectionException::class)
    private fun refreshSession() {
        if (refreshRequested) {
            val user = userRepository.user
            // Only logs in again for a stored user with isJalraVikUser. Login errors propagate to
            // the catch blocks in call.
            user?.takeIf { it.isJalraVikUser }?.let {
                userRepository.loginWithPassword(it.email, it.password)
            }
        }
    }

    /**
     * Applies promotion codes before returning the package fare, so the request built in call
     * carries the updated codes.
     */
    private fun getOutboundPackageFare(): FarePackageModel? {
        if (booking?.hasOutboundJourneyPackage() == true) {
            applyOutboundPromotionCodes()
            return booking?.outboundJourneyPackageFareModel

        }
        return null
    }

    private fun getOutboundFare(): FareModel? {
        if (booking?.hasOutboundJourney() == true)
            return booking?.outboundJourney?.fare
        return null
    }

    private fun getReturnPackageFare(): FarePackageModel? {
        if (booking?.hasReturnJourneyPackage() == true) {
            applyReturnPromotionCodes()
            return booking?.returnJourneyPackageFareModel
        }
        return null
    }

    private fun getReturnFare(): FareModel? {
        if (booking?.hasReturnJourney() == true)
            return booking?.returnJourney?.fare
        return null
    }

    /**
     * The outbound departure date is always copied, even when null; the return date is copied only
     * when hasReturnDate is true.
     */
    private fun applyDepartureDates(summaryBookingModel: SummaryBookingModel) {
        summaryBookingModel.outgoing.departureDate = booking?.departureDate
        if (booking?.hasReturnDate() == true)
            summaryBookingModel.ingoing.departureDate = booking?.returnDate
    }

    /**
     * Builds one observation list per direction. A plain fare contributes a single observation
     * holding its conditions, with empty strings in the other two fields. If a package fare model
     * exists, it replaces that with its own observations, filtered to type "otherObservation" with
     * a non-empty description, which can leave the list empty.
     */
    private fun applyObservations(summaryBookingModel: SummaryBookingModel) {
        var outboundObservations: MutableList<PackageObservationModel> = ArrayList()

        getOutboundFare()?.let { fareModel ->
            outboundObservations = ArrayList(
                listOf(
                    PackageObservationModel(
                        getOutboundFare()?.conditions,
                        "",
                        ""
                    )
                )
            )
        }

        booking?.outboundJourneyPackageFareModel?.let { fareModel ->
            val observations: List<PackageObservationModel> =
                booking?.outboundJourneyPackageFareModel?.packageObservations ?: ArrayList()

            outboundObservations = ArrayList()
            for (observation in observations) {
                if (observation.type != null && observation.type == "otherObservation" && !observation.description.isNullOrEmpty())
                    outboundObservations.add(observation)
            }
        }

        // Outbound passengers always receive a list, possibly an empty one.
        for (model in summaryBookingModel.outgoing.passengers) {
            model.fare.observations = outboundObservations
        }

        var returnObservations: MutableList<PackageObservationModel> = ArrayList()

        getReturnFare()?.let { fareModel ->
            returnObservations = ArrayList(
                listOf(
                    PackageObservationModel(
                        getReturnFare()?.conditions,
                        "",
                        ""
                    )
                )
            )
        }

        booking?.returnJourneyPackageFareModel?.let { fareModel ->
            val observations: List<PackageObservationModel> =
                booking?.returnJourneyPackageFareModel?.packageObservations ?: ArrayList()
            returnObservations = ArrayList()
            for (observation in observations) {
                if (observation.type != null && observation.type == "otherObservation" && !observation.description.isNullOrEmpty())
                    returnObservations.add(observation)
            }
        }

        // Return passengers are only touched when there is an ingoing section and at least one
        // return observation; otherwise their existing observations stay.
        if (summaryBookingModel.ingoing != null && !returnObservations.isNullOrEmpty()) {
            for (model in summaryBookingModel.ingoing.passengers) {
                model.fare.observations = returnObservations
            }
        }
    }

    /**
     * Stores the summary price on the booking and writes the whole booking back, including the
     * promotion codes and cleared discounts set earlier in call.
     */
    @Throws(SessionException::class)
    private fun saveBooking(priceModel: PriceModel) {
        booking?.totalPrice = priceModel
        bookingRepository.updateBooking(booking)
    }

    override fun call(): Result<BookingSummaryHolder> {
        return try {

            // Runs before the booking is read, so any login happens first; its exceptions reach
            // the same catch blocks.
            refreshSession()

            booking = bookingRepository.getBooking()

            val passengerModels = booking?.passengersBooking?.passengerModels
            val outboundFare = getOutboundFare()
            // When returnSelected is false, both return fares are left out of the request and
            // applyReturnPromotionCodes does not run.
            val returnFare = if (returnSelected) getReturnFare() else null
            val outboundFarePackage = getOutboundPackageFare()
            val returnFarePackage = if (returnSelected) getReturnPackageFare() else null
            val insurance = booking?.hasTravelInsurance() == true

            val request = SummaryRequest(
                passengerModels = passengerModels,
                outboundFareModel = outboundFare,
                returnFareModel = returnFare,
                outboundFarePackage = outboundFarePackage,
                returnFarePackage = returnFarePackage,
                hasInsurance = insurance,
                sendTicketToSms = sendTicketBySms,
                discountBusPlus = discountBusPlus,
                isPayWithWallet = useWallet
            )

            // Must follow the fare getters, which fill in the package passengers' promotion codes
            // that this request carries.
            val summaryBookingModel = summaryDataRepository.fetchSummary(request, skipCache)

            applyPackageNames(summaryBookingModel)
            // Only outgoing passengers drive discount clearing, and it runs before saveBooking so
            // the cleared discounts are persisted.
            summaryBookingModel.outgoing.passengers
                .also { clearUnusedDiscounts(it) }
            applyDepartureDates(summaryBookingModel)
            applyObservations(summaryBookingModel)

            val price = summaryBookingModel.price
            saveBooking(price)

            val summary = BookingSummaryHolder(summaryBookingModel)
            // Hands the updated booking to the holder alongside the summary.
            summary.setBooking(booking)
            Result(summary)

        } catch (e: NullPointerException) {
            Result()
        } catch (d: SessionException) {
            Result(Header.create())
        } catch (c: PaymentException) {
            Result(Header.create())
        } catch (a: ValidationFailedException) {
            Result(ItemGroup.of(a.errors))
        } catch (e: ConnectionException) {
            Result(Footer.create())
        }
    }

}
