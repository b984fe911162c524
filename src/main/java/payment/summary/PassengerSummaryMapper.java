/*
 * Converts one API passenger response into a PassengerSummaryModel. Both prices become
 * PriceModels. The single entries (fare, insurance, seat data) go through ExtraSummaryMapper, and
 * the extras and discounts collections go through a PaymentTypeMapper that wraps that same mapper.
 * The outgoing and ingoing fare packages each go through FarePackageSummaryMapper.
 */
package payment.summary;

import mapper.Mapper;
import mapper.PaymentTypeMapper;

import com.daltetra.alsa.app.domain.models.PriceModel;
import com.daltetra.alsa.modules.bookingpayment.paymentform.data.datasources.summary.api.models.ApiSummaryExtraResponse;
import com.daltetra.alsa.modules.bookingpayment.paymentform.data.datasources.summary.api.models.ApiSummaryPassengerResponse;
import com.daltetra.alsa.modules.bookingpayment.paymentform.domain.model.summary.ExtraSummaryModel;
import com.daltetra.alsa.modules.bookingpayment.paymentform.domain.model.summary.PassengerSummaryModel;

public class PassengerSummaryMapper implements Mapper<ApiSummaryPassengerResponse, PassengerSummaryModel> {

    /**
     * Used for the single entries; because ExtraSummaryMapper returns null for a null entry, a
     * passenger with no insurance or seat data gets null in that slot.
     */
    private final ExtraSummaryMapper extraMapper;
    private final PaymentTypeMapper<ApiSummaryExtraResponse, ExtraSummaryModel> extrasMapper;
    private final FarePackageSummaryMapper farePackageMapper;

    public PassengerSummaryMapper(ExtraSummaryMapper mapper, FarePackageSummaryMapper farePackageMapper) {
        this.extraMapper = mapper;
        this.extrasMapper = new PaymentTypeMapper<>(mapper);
        this.farePackageMapper = farePackageMapper;
    }

    @Override
    public PassengerSummaryModel map(ApiSummaryPassengerResponse response) {
        // The response itself must be non-null, because its fields are read directly without a
        // check.
        return new PassengerSummaryModel(
                new PriceModel(response.price),
                new PriceModel(response.originalPrice),
                response.name,
                response.type,
                extraMapper.map(response.fare),
                extrasMapper.map(response.extras),
                extrasMapper.map(response.discounts),
                extraMapper.map(response.insurance),
                extraMapper.map(response.seatData),
                farePackageMapper.map(response.outgoingFarePackage),
                farePackageMapper.map(response.ingoingFarePackage)
        );
    }

}
