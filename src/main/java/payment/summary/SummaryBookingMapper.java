/*
 * Assembles the booking summary model from the API summary response. Services are mapped through a
 * PaymentTypeMapper that wraps ServiceSummaryMapper, the total price is wrapped in a PriceModel,
 * points, information and digital voucher are copied, and both journey legs are mapped by
 * JourneySummaryMapper.
 */
package payment.summary;

import mapper.Mapper;
import mapper.PaymentTypeMapper;

import com.daltetra.alsa.app.domain.models.PriceModel;
import com.daltetra.alsa.modules.bookingpayment.paymentform.data.datasources.summary.api.models.ApiSummaryResponse;
import com.daltetra.alsa.modules.bookingpayment.paymentform.data.datasources.summary.api.models.ApiSummaryServiceResponse;
import com.daltetra.alsa.modules.bookingpayment.paymentform.domain.model.summary.ServiceSummaryModel;
import com.daltetra.alsa.modules.bookingpayment.paymentform.domain.model.summary.SummaryBookingModel;

public class SummaryBookingMapper implements Mapper<ApiSummaryResponse, SummaryBookingModel> {

    private final PaymentTypeMapper<ApiSummaryServiceResponse, ServiceSummaryModel> serviceMapper;
    private final JourneySummaryMapper journeyMapper;

    public SummaryBookingMapper(ServiceSummaryMapper serviceMapper, JourneySummaryMapper journeyMapper) {
        this.serviceMapper = new PaymentTypeMapper<>(serviceMapper);
        this.journeyMapper = journeyMapper;
    }

    @Override
    public SummaryBookingModel map(ApiSummaryResponse response) {
        // The response must be non-null, while a missing leg simply maps to null. Ingoing comes
        // before outgoing here, and both have the same type, so swapping them would still compile.
        return new SummaryBookingModel(
                serviceMapper.map(response.getServices()),
                new PriceModel(response.getPrice()),
                response.getPoints(),
                response.getInformation(),
                journeyMapper.map(response.getIngoing()),
                journeyMapper.map(response.getOutgoing()),
                response.getDigitalVoucher()
        );
    }
}
