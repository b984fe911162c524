/*
 * Implements QuickBuyRepository by splitting work between two stores: saving, remote clearing and
 * lookup by type go to BookmarkService, while listing and clearing local journeys go to
 * LocalDataStore. Each method delegates directly with no syncing between the stores, so clearing
 * both sides takes clearRemote and clearLocal.
 */
package app.providers

import bookmarks.BookmarkService
import storage.LocalDataStore

import app.net.exception.ConnectionException
import app.net.exception.PaymentException
import app.net.exception.ValidationFailedException
import app.quickbuy.QuickBuyRepository
import com.daltetra.alsa.modules.booking.domain.model.BookingModel

class QuickJourneyRepositoryImpl(
    private val localQuickJourneyDataStore: LocalDataStore,
    private val apiQuickJourneyDataStore: BookmarkService
) : QuickBuyRepository {

    /**
     * Throws only declares these exceptions for Java callers; anything the service throws passes
     * through uncaught.
     */
    @Throws(ValidationFailedException::class, PaymentException::class, ConnectionException::class)
    override fun save(bookingModel: BookingModel) {
        apiQuickJourneyDataStore.addBookmark(bookingModel)
    }

    @Throws(ValidationFailedException::class, PaymentException::class, ConnectionException::class)
    override fun clearRemote() {
        apiQuickJourneyDataStore.deleteBookmarks()
    }

    @Throws(ValidationFailedException::class, PaymentException::class, ConnectionException::class)
    override fun getByBookmarkType(bookmarkType: String): java.util.ArrayList<BookingModel>? {
        // Returns the service's list as is, which the signature allows to be null.
        return apiQuickJourneyDataStore.getBookmarks(bookmarkType)
    }

    override fun getLocalJourneys(): java.util.ArrayList<BookingModel> {
        return localQuickJourneyDataStore.getJourneys()
    }

    override fun clearLocal() {
        localQuickJourneyDataStore.clear()
    }

}
