/*
 * Turns a list of bookmark API models into booking models by handing the list to a
 * PaymentTypeMapper wrapped around the single-bookmark mapper; a null list yields null.
 */
package app.mapper.booking

import mapper.Mapper
import mapper.PaymentTypeMapper
import com.daltetra.alsa.modules.booking.domain.model.BookingModel
import com.daltetra.alsa.modules.quickBuy.data.datasources.api.models.ApiGetBookmarksModel

class ApiBookmarkListMapper(
    apiBookmarksMapper: ApiBookmarkToBookingMapper
    ) :
    Mapper<List<ApiGetBookmarksModel>, ArrayList<BookingModel>> {
    private val mapper = PaymentTypeMapper(apiBookmarksMapper)

    override fun map(model: List<ApiGetBookmarksModel>?): ArrayList<BookingModel>? {
        model ?: return null

        return mapper.map(model) as ArrayList<BookingModel>
    }
}
