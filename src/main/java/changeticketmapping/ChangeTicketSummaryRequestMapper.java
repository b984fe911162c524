package changeticketmapping;

import bookingsummary.FareSummaryModel;
import mapper.PaymentTypeMapper;
import payment.summary.FarePackageAssigner;
import payment.summary.PassengerSummaryRequestMapper;

import com.daltetra.alsa.modules.bookingpayment.paymentform.data.datasources.summary.api.models.ApiSummaryPassengerRequest;
import com.daltetra.alsa.modules.confirmChange.data.datasources.model.ApiChangeTicketSummaryRequest;
import com.daltetra.alsa.modules.passengers.domain.models.PassengerModel;

import java.util.List;

/**
 * Builds the body of a ticket change summary: the passengers with their fare packages, then the
 * locator (carried as the fare name), the open-return flag (carried as refundable) and the delivery
 * flag (carried as flexible) that ChangeTicketInteractor puts in the fare summary.
 */
public class ChangeTicketSummaryRequestMapper {

    private final PaymentTypeMapper<PassengerModel, ApiSummaryPassengerRequest> passengerMapper;
    private final FarePackageAssigner packageAssigner;

    public ChangeTicketSummaryRequestMapper(PassengerSummaryRequestMapper passengerMapper,
                                            FarePackageAssigner packageAssigner) {
        this.passengerMapper = new PaymentTypeMapper<>(passengerMapper);
        this.packageAssigner = packageAssigner;
    }

    public ApiChangeTicketSummaryRequest map(FareSummaryModel model) {
        List<ApiSummaryPassengerRequest> passengers = passengerMapper.map(model.getPassengerModels());
        packageAssigner.assignPackages(passengers, model);
        return new ApiChangeTicketSummaryRequest(passengers, model.isRefundable(), model.getFareName(),
                model.isFlexible());
    }
}
