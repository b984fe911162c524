package payment.summary

import mapper.Mapper
import mapper.PaymentTypeMapper
import app.bookingpayment.model.SummaryChangesModel
import com.daltetra.alsa.modules.bookingpayment.paymentform.data.datasources.summary.api.models.ApiSummaryPassengerRequest
import com.daltetra.alsa.modules.bookingpayment.paymentform.data.datasources.summary.api.models.ApiSummaryRequest
import com.daltetra.alsa.modules.passengers.domain.models.PassengerModel

class SummaryChangesRequestMapper(
    mapper: PassengerSummaryRequestMapper
) : Mapper<SummaryChangesModel, ApiSummaryRequest> {

    private val passengerMapper = PaymentTypeMapper<PassengerModel, ApiSummaryPassengerRequest>(
        mapper
    )

    /**
     * Only passengers come from the model; insurance, SMS and wallet are off, no points are used,
     * and it is a ticket edition.
     */
    override fun map(model: SummaryChangesModel): ApiSummaryRequest {
        return ApiSummaryRequest(
            passengerMapper.map(model.passenger),
            false,
            false,
            null,
            false,
            true
        )
    }
}
