/*
 * Contract for stored quick-buy bookings. save, clearRemote and getByBookmarkType declare
 * validation, payment and connection exceptions, while getLocalJourneys and clearLocal declare
 * none.
 */
package app.quickbuy

import app.net.exception.ConnectionException
import app.net.exception.PaymentException
import app.net.exception.ValidationFailedException
import com.daltetra.alsa.modules.booking.domain.model.BookingModel

/**
 * The quick-buy journeys: kept as bookmarks on the backend, and as older journeys on the device.
 */
interface QuickBuyRepository {

    @Throws(ValidationFailedException::class, PaymentException::class, ConnectionException::class)
    fun save(bookingModel: BookingModel)

    @Throws(ValidationFailedException::class, PaymentException::class, ConnectionException::class)
    fun clearRemote()

    /**
     * Nullable result, unlike getLocalJourneys, which always returns a list.
     */
    @Throws(ValidationFailedException::class, PaymentException::class, ConnectionException::class)
    fun getByBookmarkType(bookmarkType: String): java.util.ArrayList<BookingModel>?

    fun getLocalJourneys(): java.util.ArrayList<BookingModel>

    fun clearLocal()
}
