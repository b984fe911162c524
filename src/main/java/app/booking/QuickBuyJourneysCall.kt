package app.booking

import usecase.UseCase

import com.daltetra.alsa.modules.booking.domain.model.BookingModel
import com.daltetra.alsa.modules.journeys.domain.model.JourneyModel
import com.daltetra.alsa.modules.journeys.domain.model.OutboundJourneyModel
import com.daltetra.alsa.modules.journeys.domain.model.ReturnJourneyModel

import app.journey2.BookingRepository as JourneyRepository
import app.booking.models.JourneyCollection as JourneysModel
import app.net.exception.ConnectionException
import app.net.exception.ValidationFailedException
import app.result.Result
import app.quickbuy.QuickBuyRepository
import jobevents.Footer
import jobevents.Header
import jobevents.ItemGroup
import repository.BookingRepository
import app.booking.request.JourneyRequest
import search.mapper.BookingSearchMapper

/**
 * Resuelve los viajes de compra rápida.
 *
 * Recibe los viajes desde fuera y:
 *  - Recupera los favoritos guardados desde [QuickBuyRepository].
 *  - Selecciona el favorito que coincide con el tramo buscado.
 *  - Asigna el viaje de ida y, si hay más de uno, el de vuelta.
 *  - Construye la petición de búsqueda con la fecha actual y pide disponibilidad.
 *  - Si el primer viaje resultante sale después que la ida de la reserva, fija como ida el
 *    primer viaje futuro; en cualquier caso guarda la reserva.
 */
class QuickBuyJourneysCall(
    private val quickBuyRepository: QuickBuyRepository,
    private val bookingRepository: BookingRepository,
    private val repository: JourneyRepository,
    private val factory: BookingSearchMapper,
) : UseCase<Result<Boolean>> {

    /**
     * setJourneys must run before call() with at least one journey. Otherwise the access throws
     * and the generic handler returns the Header error.
     */
    private lateinit var journeys: ArrayList<JourneyModel>
    private var bookingModel: BookingModel? = null

    fun setJourneys(journeys: ArrayList<JourneyModel>) {
        this.journeys = journeys
    }

    override fun call(): Result<Boolean> {
        return try {
            val bookings: ArrayList<BookingModel>? = quickBuyRepository.getByBookmarkType("")

            // Null or no saved favourites gives the generic error and saves nothing.
            if (bookings.isNullOrEmpty()) return Result(Header.create())

            // May swap the stations of the stored favourite in place.
            bookingModel = selectMatchingBooking(bookings)

            bookingModel?.let {
                it.outboundJourney = OutboundJourneyModel(
                    journeys[0],
                    journeys[0].fareSelected,
                )
                it.departureDate = journeys[0].departureDate.date
            }

            // Only indexes 0 and 1 are used; any further journeys are ignored.
            if (journeys.size > 1) {
                bookingModel?.let {
                    it.returnJourney = ReturnJourneyModel(
                        journeys[1],
                        journeys[1].fareSelected,
                        false,
                    )
                }
            }

            var journeyRequest = factory.map(bookingModel)
            // The search always starts from the current time, not from the chosen journey's date.
            journeyRequest.setOutgoingDate(java.util.Calendar.getInstance().time)

            // This is an exact string comparison, unlike the normalized matching used in
            // selectMatchingBooking. A match swaps the stations in both the booking and the
            // request.
            if (journeyRequest.getOrigin().getName() == journeys[0].getDestinationName()) {
                journeyRequest = swapStations(journeyRequest)
            }

            if (null != bookingModel && bookingModel!!.hasReturnJourney()) {
                journeyRequest.setIngoingDate(java.util.Calendar.getInstance().time)
            }

            journeyRequest.setJourneyType(bookingModel?.bookingType)
            journeyRequest.setQuickBuy(true)

            val journeysModel: JourneysModel = repository.loadBooking(journeyRequest, false)

            // Returns true only when the booking is saved with its outbound unchanged; otherwise
            // false.
            saveIfDepartureAfterOutbound(journeysModel.journeys)
        } catch (exception: ValidationFailedException) {
            Result(ItemGroup.of(exception.getErrors()))
        } catch (exception: ConnectionException) {
            Result(Footer.create())
        } catch (exception: Exception) {
            Result(Header.create())
        }
    }

    /**
     * Empareja el tramo buscado con uno de los favoritos guardados, en cualquier sentido (si
     * coincide al revés, intercambia origen y destino del favorito). Si ninguno coincide, usa
     * el primer favorito.
     */
    private fun selectMatchingBooking(bookings: ArrayList<BookingModel>): BookingModel {
        for (myBookingModel in bookings) {
            // Matching is containment after normalization and is case-sensitive. For example,
            // "León Estación Sur" becomes "LeonEstacionSur", which contains "Leon".
            if (TextNormalizer.normalize(journeys[0].getOriginName()).contains(TextNormalizer.normalize(myBookingModel.getDepartFrom().getName()))
                && TextNormalizer.normalize(journeys[0].getDestinationName()).contains(TextNormalizer.normalize(myBookingModel.getArriveTo().getName()))
            ) {
                return myBookingModel
            }

            if (TextNormalizer.normalize(journeys[0].getOriginName()).contains(TextNormalizer.normalize(myBookingModel.getArriveTo().getName()))
                && TextNormalizer.normalize(journeys[0].getDestinationName()).contains(TextNormalizer.normalize(myBookingModel.getDepartFrom().getName()))
            ) {
                val aux = myBookingModel.getDepartFrom()
                myBookingModel.setDepartFrom(myBookingModel.getArriveTo())
                myBookingModel.setArriveTo(aux)

                return myBookingModel
            }
        }

        // With no match, the first favourite is used with its stations unswapped.
        return bookings[0]
    }

    /**
     * Busca el primer viaje del resultado con salida posterior a ahora; si existe, lo fija como
     * ida de la reserva y la guarda. Devuelve siempre `false`.
     */
    private fun setOutboundIfFutureJourney(journeyModels: List<JourneyModel>): Result<Boolean> {

        for (myJourney in journeyModels) {
            val today = java.util.Calendar.getInstance().time

            if (myJourney.getDepartureDate().getDate().getTime() > today.time) {
                bookingModel?.let {
                    it.outboundJourney = OutboundJourneyModel(
                        myJourney,
                        myJourney.fare.first,
                    )
                    it.departureDate = myJourney.departureDate.date
                }

                // Saves only when a future journey is found. If none departs after now, nothing is
                // saved and false is still returned.
                bookingRepository.saveBooking(bookingModel)

                return Result(false)
            }
        }

        return Result(false)
    }

    /**
     * Si el primer viaje del resultado sale después que la ida actual de la reserva, delega en
     * [setOutboundIfFutureJourney]; si no, guarda la reserva y devuelve `true`.
     */
    private fun saveIfDepartureAfterOutbound(journeyModels: List<JourneyModel>): Result<Boolean> {
        // 0L when the booking, its outbound journey or the date is missing. That skips the
        // comparison, so the booking is saved and true is returned.
        val outboundTime = bookingModel?.outboundJourney?.journey?.departureDate?.date?.time ?: 0L

        // Only the first result journey is compared with the current outbound.
        if (outboundTime != 0L
            && !journeyModels.isEmpty()
            && journeyModels[0].getDepartureDate().getDate().getTime() > outboundTime
        ) {
            return setOutboundIfFutureJourney(journeyModels)
        }

        bookingRepository.saveBooking(bookingModel)

        return Result(true)
    }

    private fun swapStations(journeyRequest: JourneyRequest): JourneyRequest {
        // These booking changes are what saveBooking later persists, not only the request.
        val auxOrigin = bookingModel?.getDepartFrom()
        bookingModel?.setDepartFrom(bookingModel?.getArriveTo())
        bookingModel?.setArriveTo(auxOrigin)

        val origin = journeyRequest.getOrigin()
        journeyRequest.setOrigin(journeyRequest.getDestination())
        journeyRequest.setDestination(origin)

        return journeyRequest
    }
}
