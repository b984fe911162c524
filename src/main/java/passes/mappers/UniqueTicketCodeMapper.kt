package passes.mappers

import app.booking.model.PassengerRecordData
import mapper.Mapper
import com.daltetra.alsa.modules.passes.data.datasources.api.models.ApiUniqueTicketCodeModel

class UniqueTicketCodeMapper : Mapper<ApiUniqueTicketCodeModel, PassengerRecordData> {

    /**
     * Maps [ApiUniqueTicketCodeModel] to [PassengerRecordData]
     */
    override fun map(model: ApiUniqueTicketCodeModel?): PassengerRecordData {
        // A null model yields a record with all fields null, never a null result.
        return PassengerRecordData(
            personalId = model?.personalId,
            recordPromotionalCode = model?.recordPromotionalCode,
            message = model?.message
        )
    }
}
