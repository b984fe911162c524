/*
 * Maps one API service response into a ServiceSummaryModel that holds the price as a PriceModel
 * and the breakdown line type.
 */
package payment.summary;

import mapper.Mapper;

import com.daltetra.alsa.app.domain.models.PriceModel;
import com.daltetra.alsa.modules.bookingpayment.paymentform.data.datasources.summary.api.models.ApiSummaryServiceResponse;
import com.daltetra.alsa.modules.bookingpayment.paymentform.domain.model.summary.ServiceSummaryModel;

public class ServiceSummaryMapper implements Mapper<ApiSummaryServiceResponse, ServiceSummaryModel> {

    public ServiceSummaryMapper() {

    }

    @Override
    public ServiceSummaryModel map(ApiSummaryServiceResponse response) {
        // Unlike ExtraSummaryMapper, there is no null check here, so each service response passed
        // in must be non-null.
        return new ServiceSummaryModel(
                new PriceModel(response.getPrice()),
                response.getBreakdownLineType()
        );
    }
}
