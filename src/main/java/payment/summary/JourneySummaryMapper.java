/*
 * Maps an API journey response into a JourneySummaryModel. The passenger collection goes through a
 * PaymentTypeMapper that wraps PassengerSummaryMapper, and origin and destination each become a
 * LocationSummaryModel that keeps only the name. A null journey maps to null, and
 * SummaryBookingMapper passes both its ingoing and outgoing legs through this method.
 */
package payment.summary;

import mapper.Mapper;
import mapper.PaymentTypeMapper;

import com.daltetra.alsa.modules.bookingpayment.paymentform.data.datasources.summary.api.models.ApiSummaryJourneyResponse;
import com.daltetra.alsa.modules.bookingpayment.paymentform.data.datasources.summary.api.models.ApiSummaryLocationResponse;
import com.daltetra.alsa.modules.bookingpayment.paymentform.data.datasources.summary.api.models.ApiSummaryPassengerResponse;
import com.daltetra.alsa.modules.bookingpayment.paymentform.domain.model.summary.JourneySummaryModel;
import com.daltetra.alsa.modules.bookingpayment.paymentform.domain.model.summary.LocationSummaryModel;
import com.daltetra.alsa.modules.bookingpayment.paymentform.domain.model.summary.PassengerSummaryModel;

public class JourneySummaryMapper implements Mapper<ApiSummaryJourneyResponse, JourneySummaryModel> {


    /**
     * Built in the constructor around the injected PassengerSummaryMapper; it receives the whole
     * passenger collection of a journey in one call.
     */
    private PaymentTypeMapper<ApiSummaryPassengerResponse, PassengerSummaryModel> passengerMapper;

    public JourneySummaryMapper(PassengerSummaryMapper passengerMapper) {
        this.passengerMapper = new PaymentTypeMapper<>(passengerMapper);
    }

    /**
     * Expects a non-null location, because getName() is called on it directly; only the name is
     * carried into the model.
     */
    private LocationSummaryModel mapLocation(ApiSummaryLocationResponse response){
        return new LocationSummaryModel(response.getName());
    }

    @Override
    public JourneySummaryModel map(ApiSummaryJourneyResponse response) {
        if (response == null){
            return null;
        }
        return new JourneySummaryModel(
                passengerMapper.map(response.getPassengers()),
                mapLocation(response.getOrigin()),
                mapLocation(response.getDestination()));
    }
}
