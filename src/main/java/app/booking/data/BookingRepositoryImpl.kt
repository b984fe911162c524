package app.booking.data

import app.booking.storage.BookingStorage
import com.daltetra.alsa.app.presentation.tracking.models.BookingTrackingModel
import com.daltetra.alsa.modules.booking.domain.model.BookingLocalModel
import com.daltetra.alsa.modules.booking.domain.model.BookingModel
import repository.BookingRepository

/**
 * The booking being built, its tracking and the last local booking, all kept in the booking
 * storage. Storage failures propagate to the caller.
 */
class BookingRepositoryImpl(private val storage: BookingStorage) : BookingRepository {

    override fun getBooking(): BookingModel? = storage.getBooking()

    override fun saveBooking(booking: BookingModel?) = storage.setBooking(booking)

    override fun getTracking(): BookingTrackingModel? = storage.getBookingTracking()

    override fun saveTracking(tracking: BookingTrackingModel?) = storage.setBookingTracking(tracking)

    override fun clearBooking() = storage.clearBookingStorage()

    override fun loadLocalBooking(): BookingLocalModel? = storage.getBookingLocal()

    override fun saveLocalBooking(booking: BookingLocalModel?) = storage.setBookingLocal(booking)
}
