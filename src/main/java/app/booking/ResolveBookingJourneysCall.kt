package app.booking

import usecase.UseCase

import com.daltetra.alsa.app.domain.models.date.DateModel
import com.daltetra.alsa.modules.booking.domain.model.PassengerBookingModel
import com.daltetra.alsa.modules.bookingpayment.paymentform.domain.model.BuyerModel
import com.daltetra.alsa.modules.bookingpayment.paymentform.domain.model.PaymentModel
import com.daltetra.alsa.modules.journeys.domain.model.JourneyModel
import com.daltetra.alsa.modules.journeys.domain.model.OutboundJourneyModel
import com.daltetra.alsa.modules.journeys.domain.model.ReturnJourneyModel
import com.daltetra.alsa.modules.journeys.domain.model.TypeJourney
import com.daltetra.alsa.modules.login.domain.models.UserModel
import com.daltetra.alsa.modules.passengers.domain.models.PassengerModel
import com.daltetra.alsa.modules.passengers.domain.models.PersonModel
import com.daltetra.alsa.modules.passengers.domain.models.types.TypePassengerModel

import app.common.id.PassengerFactory
import app.journey2.LocalBookingRepository
import app.journey2.RemoteBookingRepository
import app.booking.models.JourneyCollection as JourneysModel
import app.net.exception.ConnectionException
import app.net.exception.ValidationFailedException
import app.result.Result
import app.session.SessionRepository
import jobevents.Footer
import jobevents.Header
import jobevents.ItemGroup
import repository.BookingRepository
import search.mapper.BookingSearchMapper

/**
 * Resuelve los viajes de la reserva en curso y los persiste en el BookingModel.
 *
 * Flujo:
 *  1. Si hay usuario autenticado, crea un único [PassengerModel] con sus datos (reutilizando el
 *     tipo del pasajero principal si ya existía) y lo fija también como comprador.
 *  2. Si la reserva ya tiene viaje de ida la persiste y termina.
 *  3. Sin viaje de ida: consulta los horarios con [RemoteBookingRepository]
 *     (y con [LocalBookingRepository] en vuelta) usando la petición de [BookingSearchMapper],
 *     coge el primer [JourneyModel] no completo con su primera tarifa y lo persiste.
 *     Si no hay horarios de ida devuelve `false`.
 */
class ResolveBookingJourneysCall(
    private val bookingRepository: BookingRepository,
    private val userRepository: SessionRepository,
    private val factory: BookingSearchMapper,
    private val outboundJourneyRepository: RemoteBookingRepository,
    private val returnJourneyRepository: LocalBookingRepository,
) : UseCase<Result<Boolean>> {

    /**
     * With no logged-in user, the passengers and payment info are left exactly as stored.
     */
    override fun call(): Result<Boolean> {
        return try {
            val bookingModel = bookingRepository.getBooking()

            userRepository.user?.let { user ->
                bookingModel.passengersBooking = buildPassengersBooking(
                    user,
                    bookingModel.passengersBooking,
                )
                // Overwrites any earlier payment info, so the buyer is always the logged-in user.
                bookingModel.paymentInfo = PaymentModel(buildBuyer(user), false)
            }

            // An existing outbound journey skips the search entirely, and any return journey
            // already set is kept untouched.
            if (bookingModel.hasOutboundJourney()) {
                bookingRepository.updateBooking(bookingModel)
                bookingRepository.saveBooking(bookingModel)
                return Result(true)
            }

            val journeyRequest = factory.map(bookingModel)

            val journeysOutbound: JourneysModel =
                outboundJourneyRepository.loadBooking(journeyRequest, false)

            // Returns false before updateBooking/saveBooking, so the passenger and buyer changes
            // above are not persisted by this call.
            if (journeysOutbound.journeys.isNullOrEmpty()) {
                return Result(false)
            }

            // Null when every journey is full; the outbound model is still set, then with a null
            // journey and a null fare.
            val outboundJourneyModel = findFirstAvailableJourney(journeysOutbound.journeys)
            bookingModel.outboundJourney = OutboundJourneyModel(
                outboundJourneyModel,
                outboundJourneyModel?.fare?.first,
            )

            if (bookingModel.bookingType === TypeJourney.OUTBOUND_RETURN_JOURNEY) {

                // The return search reuses the outbound request. An empty result leaves
                // returnJourney unchanged and the call still returns true.
                val journeysReturn: JourneysModel =
                    returnJourneyRepository.loadBooking(journeyRequest, false)

                if (!journeysReturn.journeys.isNullOrEmpty()) {
                    val returnJourneyModel = findFirstAvailableJourney(journeysReturn.journeys)
                    bookingModel.returnJourney = ReturnJourneyModel(
                        returnJourneyModel,
                        returnJourneyModel?.fare?.first,
                        false,
                    )
                }
            }

            bookingRepository.updateBooking(bookingModel)
            bookingRepository.saveBooking(bookingModel)

            Result(true)
        } catch (exception: ValidationFailedException) {
            Result(ItemGroup.of(exception.getErrors()))
        } catch (exception: ConnectionException) {
            Result(Footer.create())
        } catch (exception: Exception) {
            Result(Header.create())
        }
    }

    /**
     * Keeps list order: the earliest non-full journey wins, and null means all are full.
     */
    private fun findFirstAvailableJourney(journeys: List<JourneyModel>): JourneyModel? {
        for (myJourney in journeys) {
            if (!myJourney.isFull()) return myJourney
        }
        return null
    }

    private fun buildBuyer(userModel: UserModel): BuyerModel {
        return BuyerModel(
            userModel.getName(),
            userModel.getSurname(),
            userModel.getDocumentIdentityUserModel().getTypeDocumentIdentity().name,
            userModel.getDocumentIdentityUserModel().getValue(),
            userModel.getEmail(),
            userModel.getMobileNumber(),
        )
    }

    /**
     * Reutiliza el tipo del pasajero principal ya definido, si lo hay, y crea un único pasajero
     * con los datos del usuario autenticado. Si aún no hay pasajero principal, usa el tipo de
     * pasajero del usuario (o "1" por defecto).
     */
    private fun buildPassengersBooking(
        userModel: UserModel,
        booking: PassengerBookingModel?,
    ): PassengerBookingModel {
        // Only the main passenger's type survives. Every other passenger is dropped, so the result
        // always holds exactly one.
        val typePassengerModel =
            if (null != booking && booking.hasPassengers()) {
                booking.getMainPassenger().getTypePassengerModel()
            } else {
                TypePassengerModel(
                    0,
                    Integer.parseInt(userModel.getPassergerType() ?: "1"),
                    false,
                    "",
                    0,
                    0,
                    true,
                )
            }

        val passengers = ArrayList<PassengerModel>()
        passengers.add(
            PassengerModel(
                PassengerFactory.newPositiveId(),
                typePassengerModel,
                PersonModel(1, userModel.getName(), userModel.getSurname(), userModel.getDocumentIdentityUserModel(), DateModel().getDate()),
            ),
        )

        return PassengerBookingModel(passengers)
    }
}
