package payment.summary

import mapper.Mapper
import mapper.PaymentTypeMapper
import summary.SummaryChangesModel
import com.daltetra.alsa.modules.bookingpayment.paymentform.data.datasources.summary.api.models.ApiSummaryPassengerRequest
import com.daltetra.alsa.modules.bookingpayment.paymentform.data.datasources.summary.api.models.ApiSummaryRequest
import com.daltetra.alsa.modules.passengers.domain.models.PassengerModel

class SummaryRequestMapper(
    mapper: PassengerSummaryRequestMapper
) : Mapper<SummaryChangesModel, ApiSummaryRequest> {

    private val passengerMapper = PaymentTypeMapper<PassengerModel, ApiSummaryPassengerRequest>(
        mapper = mapper
    )

    /**
     * Only passengers come from the model; luggage and connecting packages are off, automatic
     * luggage quantity is 0, isMobile is false and management is true.
     */
    override fun map(model: SummaryChangesModel): ApiSummaryRequest {
        return ApiSummaryRequest(
            passengers = passengerMapper.map(model.passenger),
            luggagePackage = false,
            connectingPackage = false,
            automaticLuggageQuantity = 0,
            isMobile = false,
            management = true
        )
    }
}
