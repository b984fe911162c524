/*
 * Converts one API extra response into an ExtraSummaryModel, wrapping the raw price in a
 * PriceModel and copying the name, description and type unchanged.
 */
package payment.summary;

import mapper.Mapper;

import com.daltetra.alsa.app.domain.models.PriceModel;
import com.daltetra.alsa.modules.bookingpayment.paymentform.data.datasources.summary.api.models.ApiSummaryExtraResponse;
import com.daltetra.alsa.modules.bookingpayment.paymentform.domain.model.summary.ExtraSummaryModel;

public class ExtraSummaryMapper implements Mapper<ApiSummaryExtraResponse, ExtraSummaryModel> {

    public ExtraSummaryMapper() {
    }

    @Override
    public ExtraSummaryModel map(ApiSummaryExtraResponse response) {
        // A null response maps to null, so PassengerSummaryMapper can pass optional single entries
        // such as fare, insurance or seat data without checking them first.
        if (response == null) {
            return null;
        }
        return new ExtraSummaryModel(
                new PriceModel(response.getPrice()),
                response.getName(),
                response.getDescription(),
                response.getType());
    }

}
