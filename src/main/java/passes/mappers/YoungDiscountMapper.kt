/*
 * Copies a young-discount API response field by field into PassengerContactData.
 */
package passes.mappers

import app.booking.model.PassengerContactData
import mapper.Mapper
import com.daltetra.alsa.modules.passes.data.datasources.api.models.ApiResponseYoungDiscount

class YoungDiscountMapper : Mapper<ApiResponseYoungDiscount, PassengerContactData> {

    /**
     * Maps [ApiResponseYoungDiscount] to [PassengerContactData]
     */
    override fun map(model: ApiResponseYoungDiscount?): PassengerContactData {
        // A null response still yields a non-null record with all four fields null.
        return PassengerContactData(
            personalId = model?.personalId,
            email = model?.email,
            promotionalCode = model?.promotionalCode,
            message = model?.message
        )
    }
}
