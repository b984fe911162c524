/*
 * Journey entry built on AbstractJourney whose accept() returns the resolver's transfer layout id,
 * which is separate from the transfer-head id that SingleJourney gets. All constructor arguments
 * pass through unchanged.
 */
package app.passengers.model;

import com.daltetra.alsa.modules.journeys.domain.model.BusServiceTypeModel;
import com.daltetra.alsa.modules.journeys.domain.model.JourneyModel;

import adapters.bustravel.BusTravelTypeResolver;

public class TransferJourney extends AbstractJourney {

    public TransferJourney(String id, BusServiceTypeModel serviceType, String originKey, String originName, String destinationKey, String destinationName, String code, JourneyModel.JourneyTravelTypeModel travelType, String label, String subLabel, boolean isRoundTrip) {
        super(id, serviceType, originKey, originName, destinationKey, destinationName, code, travelType, label, subLabel, isRoundTrip);
    }

    @Override
    public int accept(BusTravelTypeResolver resolver) {
        return resolver.getTransferLayoutId(this);
    }
}
