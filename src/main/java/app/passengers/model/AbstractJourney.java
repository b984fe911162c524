/*
 * Intermediate journey type extended by SingleJourney and TransferJourney. It adds nothing to
 * JourneyBase and forwards all eleven constructor arguments unchanged, leaving accept() to its
 * subclasses.
 */
package app.passengers.model;

import com.daltetra.alsa.modules.journeys.domain.model.BusServiceTypeModel;
import com.daltetra.alsa.modules.journeys.domain.model.JourneyModel;

public abstract class AbstractJourney extends JourneyBase {

    public AbstractJourney(String id, BusServiceTypeModel serviceType, String originKey, String originName, String destinationKey, String destinationName, String code, JourneyModel.JourneyTravelTypeModel travelType, String label, String subLabel, boolean isRoundTrip) {
        super(id, serviceType, originKey, originName, destinationKey, destinationName, code, travelType, label, subLabel, isRoundTrip);
    }

}
