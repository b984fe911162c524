/*
 * Loads the bookings stored under the bookmark type set through setBookingType. When there are
 * none, it falls back to the locally held journeys: it saves the first one, clears the local store
 * and returns them all. Any exception becomes a Result built from Header.create().
 */
package app.booking

import app.quickbuy.QuickBuyRepository
import app.result.Result
import usecase.UseCase
import com.daltetra.alsa.modules.booking.domain.model.BookingModel
import jobevents.Header

class BookingsLoadTask(private val repository: QuickBuyRepository) : UseCase<Result<ArrayList<BookingModel>>> {

    private var bookingType: String = ""

    fun setBookingType(bookingType: String) {
        this.bookingType = bookingType
    }

    /**
     * Returns a copy of the list when it has elements, otherwise the list itself.
     */
    private fun copyBookings(bookmarks: ArrayList<BookingModel>?): ArrayList<BookingModel>? {
        bookmarks?.let { bookingList ->
            if (bookingList.isNotEmpty()) {
                val copyDebugList = ArrayList<BookingModel>()
                // The copy is shallow: the new list holds the same BookingModel instances.
                bookmarks
                    .mapTo(copyDebugList) { it }

                return copyDebugList
            }
        }

        return bookmarks
    }

    override fun call(): Result<ArrayList<BookingModel>> {
        return try {
            val bookmarks = copyBookings(repository.getByBookmarkType(bookingType))

            if (bookmarks.isNullOrEmpty()) {
                val fetchData = repository.getLocalJourneys()

                // When both sources are empty, an empty Result() is returned and nothing is saved
                // or cleared.
                if (fetchData.isEmpty())
                    return Result()

                //TAKING FIRST ELEM
                repository.save(fetchData[0])

                // The first journey is saved before the local data is cleared. The Result still
                // carries the whole fetched list, not only the saved journey.
                repository.clearLocal()

                return Result(fetchData)
            }

            Result(bookmarks)

        } catch (error: Exception) {
            Result(Header.create())
        }

    }

    companion object {


    }

}
