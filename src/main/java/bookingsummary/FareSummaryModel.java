/*
 * Extends SummaryRequest with a fare name and refundable and flexible flags, which only this
 * subclass stores and exposes.
 */
package bookingsummary;

import app.bookingpayment.request.SummaryRequest;

import com.daltetra.alsa.modules.journeys.domain.model.FareModel;
import com.daltetra.alsa.modules.journeys.domain.model.FarePackageModel;
import com.daltetra.alsa.modules.passengers.domain.models.PassengerModel;

import java.util.List;

public class FareSummaryModel extends SummaryRequest {
    private final String fareName;
    private final boolean refundable;
    private final boolean flexible;

    public FareSummaryModel(List<PassengerModel> passengers,
                            FareModel outbound,
                            FareModel inbound,
                            FarePackageModel packageOutbound,
                            FarePackageModel packageReturn,
                            boolean group,
                            String fareName,
                            boolean refundable,
                            boolean flexible) {
        // Passengers, both fares, both packages and the group flag go straight to SummaryRequest;
        // the last three superclass arguments are fixed at false, 0 and false, so every
        // FareSummaryModel carries those values there.
        super(passengers, outbound, inbound, packageOutbound, packageReturn, group, false, 0, false);
        this.fareName = fareName;
        this.refundable = refundable;
        this.flexible = flexible;
    }

    public String getFareName() {
        return fareName;
    }

    public boolean isFlexible() {
        return flexible;
    }

    public boolean isRefundable() {
        return refundable;
    }
}
