/*
 * Prepares a booking for local storage. If its passenger bookings carry no general passenger types
 * yet, they are built from the cells of the itinerary source; then the booking is saved locally,
 * wrapped in a BookingLocalModel. setBookingModel must be called first; otherwise the unset
 * property throws and, like any other failure, comes back as a Header.create() Result. Success
 * returns an empty Result.
 */
package app.tasks

import usecase.UseCase
import app.common.id.TypePassengerFactory
import app.result.Result
import app.tiles.Tile
import com.daltetra.alsa.modules.booking.domain.model.BookingLocalModel
import com.daltetra.alsa.modules.booking.domain.model.BookingModel
import com.daltetra.alsa.modules.passengers.domain.models.types.TypePassengerModel
import jobevents.Header
import repository.BookingRepository
import app.passengers.sources.ItinerarySource

class SavePassengerTypesTask(
        private val repository: BookingRepository,
        private val typePassengerRepository: ItinerarySource) : UseCase<Result<Unit>> {

    private lateinit var bookingModel: BookingModel

    // ********************** Loading configuration *********************************************** \\
    private fun loadPassengerTypes() =
            bookingModel.passengersBooking.setGeneralPassengersTypes(
                    typePassengerRepository.getItinerary().cells.mapTo(ArrayList<TypePassengerModel>()) { toPassengerModel(it) }
            )

    /**
     * Maps one tile to a passenger type through TypePassengerFactory, passing its id, title,
     * width, height and vertical flag.
     */
    private fun toPassengerModel(baseTypePassengerModel: Tile): TypePassengerModel =
            TypePassengerFactory.createType(
                    baseTypePassengerModel.id,
                    baseTypePassengerModel.title,
                    baseTypePassengerModel.width,
                    baseTypePassengerModel.height,
                    baseTypePassengerModel.isVertical
            )



    // ***************************** Building booking ********************************************* \\
    override fun call(): Result<Unit> {
        return try {

            // Existing types are kept; loading happens only when none are present, so repeated
            // calls do not rebuild them.
            if (!bookingModel.passengersBooking.hasGeneralPassengersTypes()) {
                loadPassengerTypes()
            }

            repository.saveLocalBooking(BookingLocalModel(bookingModel))

            Result()

        } catch (e: Exception) {
            Result(Header.create())
        }
    }


    // ***************************** setters ****************************************************** \\

    fun setBookingModel(bookingModel: BookingModel) {
        this.bookingModel = bookingModel
    }

}
