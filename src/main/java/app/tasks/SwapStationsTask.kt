/*
 * Exchanges the stations of the repository's current booking, saves the changed booking back, and
 * returns it in a BookingWithTracking with no second value; any exception produces a
 * Header.create() Result instead.
 */
package app.tasks

import usecase.UseCase
import app.result.Result
import booking.BookingWithTracking
import jobevents.Header
import repository.BookingRepository

class SwapStationsTask(private val repository: BookingRepository) : UseCase<Result<BookingWithTracking>> {

    // ******************** Building and interacting ****************************************** \\
    override fun call(): Result<BookingWithTracking> {
        return try {

            val booking = repository.booking
            booking.changeStations()

            repository.saveBooking(booking)

            Result(BookingWithTracking(booking, null))

        } catch (e: Exception) {
            Result(Header.create())
        }
    }

}
