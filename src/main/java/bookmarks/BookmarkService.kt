/*
 * Wraps the bookmark endpoints of the API service. Each method builds a call and runs it through
 * BaseNetService's executeForStream or executeForList; reads then map the list response into
 * BookingModel objects. Failures during execution propagate as connection, API or server
 * exceptions, and addBookmark relies on deleteBookmarks running first.
 */
package bookmarks

import app.apierror.ApiErrorMapper
import com.daltetra.alsa.app.data.api.AlsaApiService as ApiEndPoint
import com.daltetra.alsa.app.data.api.BaseNetService
import com.daltetra.alsa.modules.booking.domain.model.BookingModel
import com.daltetra.alsa.modules.quickBuy.data.datasources.api.models.ApiQuickJourneyModel
import app.exceptions.ApiException
import app.net.exception.ConnectionException
import app.exceptions.ServerException
import app.mapper.booking.ApiBookmarkListMapper
import app.mapper.booking.BookingToQuickJourneyMapper

class BookmarkService(
    apiErrorMapper: ApiErrorMapper,
    apiEndPoint: ApiEndPoint,
    apiQuickJourneyMapper: BookingToQuickJourneyMapper,
    apiListBookmarksMapper: ApiBookmarkListMapper
) :
    BaseNetService(apiErrorMapper) {
    private val apiEndPoint: ApiEndPoint
    private val apiQuickJourneyMapper: BookingToQuickJourneyMapper
    private val apiListBookmarksMapper: ApiBookmarkListMapper

    init {
        this.apiEndPoint = apiEndPoint
        this.apiQuickJourneyMapper = apiQuickJourneyMapper
        this.apiListBookmarksMapper = apiListBookmarksMapper
    }

    @Throws(ConnectionException::class, ApiException::class, ServerException::class)
    fun deleteBookmarks() {
        executeForStream(apiEndPoint.deleteBookmarks())
    }

    @Throws(ConnectionException::class, ApiException::class, ServerException::class)
    fun getBookmarks(bookmarkType: String): ArrayList<BookingModel>? {
        // An empty bookmarkType selects the unfiltered bookmarksAll call. Any other value, even
        // whitespace, is sent as a filter.
        val call = if (bookmarkType.length == 0) {
            apiEndPoint.bookmarksAll
        } else {
            apiEndPoint.getBookmarks(bookmarkType)
        }
        val response = executeForList(call)
        return apiListBookmarksMapper.map(response)
    }

    @Throws(ConnectionException::class, ApiException::class, ServerException::class)
    fun addBookmark(bookingModel: BookingModel) {
        // Bookmarks are deleted before the new one is posted. If the delete throws, nothing is
        // posted; if the post fails afterwards, the earlier bookmarks are already gone.
        deleteBookmarks()
        // The mapper result may be null and is passed to postBookmark as is.
        val apiQuickJourneyModel: ApiQuickJourneyModel? =
            apiQuickJourneyMapper.map(bookingModel)
        executeForStream(apiEndPoint.postBookmark(apiQuickJourneyModel))
    }
}
