/*
 * Maps a JourneySummaryModel into a TravelerForm by passing the model's getters positionally to
 * the TravelerForm constructor.
 */
package app.mapper2;

import mapper.Mapper;
import app.ticket.model.TravelerForm;
import com.daltetra.alsa.modules.tickets.domain.models.JourneySummaryModel;

public class JourneySummaryMapper implements Mapper<JourneySummaryModel, TravelerForm> {
    @Override
    public TravelerForm map(JourneySummaryModel from) {
        // The argument order must match the constructor exactly. The last flag is the inverse of
        // isCanceled, so a canceled journey passes true for canceled and false there.
        TravelerForm to = new TravelerForm(from.getLocator(), from.getNameOrigin(), from.getOriginCode(),
                from.getNameDestiny(), from.getDestinationCode(), from.getDepartureDate(), from.getReturnDate(),
                from.getArrivalDate(), from.getDepartureTime(), from.getReturnTime(), from.getArrivalTime(),
                from.getPassengerName(), from.getPassengerId(), from.getNumAdditionalPassengers(),
                from.isOpenReturn(), from.isCanceled(), from.getOpenValidDate(), from.getReturnArrivalDate(),
                from.getReturnArrivalTime(), from.getPromotionalCode(), from.getPoints(), !from.isCanceled());
        return to;
    }
}
