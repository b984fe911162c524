/*
 * Journey entry built on AbstractJourney whose accept() asks the resolver for
 * getTransferHeadLayoutId, not the direct layout id that ReturnJourney uses. Its constructor
 * forwards all arguments unchanged.
 */
package app.passengers.model;

import com.daltetra.alsa.modules.journeys.domain.model.BusServiceTypeModel;
import com.daltetra.alsa.modules.journeys.domain.model.JourneyModel;

import adapters.bustravel.BusTravelTypeResolver;

public class SingleJourney extends AbstractJourney {

    public SingleJourney(String id, BusServiceTypeModel serviceType, String originKey, String originName, String destinationKey, String destinationName, String code, JourneyModel.JourneyTravelTypeModel travelType, String label, String subLabel, boolean isRoundTrip) {
        super(id, serviceType, originKey, originName, destinationKey, destinationName, code, travelType, label, subLabel, isRoundTrip);
    }

    @Override
    public int accept(BusTravelTypeResolver resolver) {
        return resolver.getTransferHeadLayoutId(this);
    }
}
