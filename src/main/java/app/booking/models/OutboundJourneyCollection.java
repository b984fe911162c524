/*
 * Marks a JourneyCollection as the outbound side of a JourneyPair; it adds nothing and passes its
 * arguments straight to the parent constructor.
 */
package app.booking.models;

import com.daltetra.alsa.modules.journeys.domain.model.JourneyModel;

import java.util.List;

public class OutboundJourneyCollection extends JourneyCollection {

    public OutboundJourneyCollection(List<JourneyModel> journeys, String origin, PassengerInfo options,
                                     String destination) {
        super(journeys, origin, options, destination);
    }
}
