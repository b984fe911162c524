/*
 * Converts a booking-flow SummaryRequest into the ApiSummaryRequest body. The passenger entries
 * are changed in place after mapping and then combined with the insurance, SMS ticket, bus-plus
 * discount and wallet flags. The last constructor flag is always false.
 */
package payment.summary;

import mapper.Mapper;
import mapper.PaymentTypeMapper;

import app.bookingpayment.request.SummaryRequest;

import com.daltetra.alsa.modules.bookingpayment.paymentform.data.datasources.summary.api.models.ApiSummaryPassengerRequest;
import com.daltetra.alsa.modules.bookingpayment.paymentform.data.datasources.summary.api.models.ApiSummaryRequest;
import com.daltetra.alsa.modules.passengers.domain.models.PassengerModel;

import java.util.List;

/**
 * Builds the API summary request. Passengers are mapped first, then fare packages and the chosen
 * fares are assigned using the mapped list.
 */
public class SummaryRequestMapper implements Mapper<SummaryRequest, ApiSummaryRequest> {

    private final PaymentTypeMapper<PassengerModel, ApiSummaryPassengerRequest> passengerMapper;
    private final FarePackageAssigner extraDecorator;

    public SummaryRequestMapper(PassengerSummaryRequestMapper passengerMapper, FarePackageAssigner extraDecorator) {
        this.passengerMapper = new PaymentTypeMapper<>(passengerMapper);
        this.extraDecorator = extraDecorator;
    }

    @Override
    public ApiSummaryRequest map(SummaryRequest request) {
        // Later steps modify entries of this same list, and this list object is the one placed in
        // the request.
        List<ApiSummaryPassengerRequest> list =passengerMapper.map(request.getPassengerModels()) ;
        extraDecorator.assignPackages(list, request);
        // Every passenger gets the same outbound and return fare models, set after package
        // assignment.
        for (ApiSummaryPassengerRequest passenger : list) passenger.setFares(request.getOutboundFareModel(), request.getReturnFareModel());
        return new ApiSummaryRequest(
                list,
                request.getHasInsurance(),
                request.getSendTicketToSms(),
                request.getDiscountBusPlus(),
                request.isPayWithWallet(),
                false
        );
    }
}
