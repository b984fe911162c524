/*
 * Reads the locally stored booking from the booking repository and wraps it in a Result; any
 * exception while loading yields a Result built from Header.create() instead.
 */
package app.tasks

import usecase.UseCase
import app.result.Result
import com.daltetra.alsa.modules.booking.domain.model.BookingLocalModel
import jobevents.Header
import repository.BookingRepository

class LoadBookingLocalTask(private val repository: BookingRepository) : UseCase<Result<BookingLocalModel>> {

    // ***************** OVERRIDE building ********************************************************* \\
    override fun call(): Result<BookingLocalModel> {
        return try {
            val booking = repository.loadLocalBooking()

            Result(booking)

        } catch (t: Exception) {
            Result(Header.create())
        }
    }
}
