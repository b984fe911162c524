/*
 * Keeps the travellers list as given, without copying it, and answers whether any traveller
 * reports isOutboundRequired.
 */
package app.booking.models;

import com.daltetra.alsa.app.domain.models.AggregateModel;
import com.daltetra.alsa.modules.journeys.domain.model.TravellerModel;

import java.util.List;

public class TravellerCollection extends AggregateModel {

    private final List<TravellerModel> travellers;

    public TravellerCollection(List<TravellerModel> travellers) {
        this.travellers = travellers;
    }

    public List<TravellerModel> getTravellers() {
        return travellers;
    }

    public boolean hasTravellers() {
        return travellers != null && travellers.size() > 0;
    }

    /**
     * Returns at the first traveller that reports it. A null or empty list gives false, as does a
     * list where no traveller does.
     */
    public boolean hasOutboundRequired() {
        if (hasTravellers()) {
            for (TravellerModel traveller : travellers) {
                if (traveller.isOutboundRequired()) {
                    return true;
                }
            }
        }

        return false;
    }
}
