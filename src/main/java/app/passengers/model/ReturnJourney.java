/*
 * Journey entry that extends JourneyBase directly rather than AbstractJourney. When visited, it
 * asks the resolver for its direct layout id, and its constructor passes every argument through
 * unchanged.
 */
package app.passengers.model;

import com.daltetra.alsa.modules.journeys.domain.model.BusServiceTypeModel;
import com.daltetra.alsa.modules.journeys.domain.model.JourneyModel;

import adapters.bustravel.BusTravelTypeResolver;

public class ReturnJourney extends JourneyBase {

    public ReturnJourney(String id, BusServiceTypeModel serviceType, String originKey, String originName, String destinationKey, String destinationName, String code, JourneyModel.JourneyTravelTypeModel travelType, String label, String subLabel, boolean isRoundTrip) {
        super(id, serviceType, originKey, originName, destinationKey, destinationName, code, travelType, label, subLabel, isRoundTrip);
    }

    @Override
    public int accept(BusTravelTypeResolver resolver) {
        return resolver.getDirectLayoutId(this);
    }
}
