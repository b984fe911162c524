/*
 * Maps one BusJourneySegment to a SingleJourney, formatting the date and the departure and arrival
 * times with the injected DateFormatter and joining the seat labels through the base class.
 */
package app.mapper4;

import mapper.Mapper;
import app.format.DateFormatter;
import app.itinerary.BusJourneySegment;
import app.passengers.model.SingleJourney;

public class TripDetailsMapper extends BaseTripMapper implements Mapper<BusJourneySegment, SingleJourney> {

    private final DateFormatter formatter;

    public TripDetailsMapper(DateFormatter formatter) {
        this.formatter = formatter;
    }

    @Override
    public SingleJourney map(BusJourneySegment segment) {
        // Place names pass through unchanged; the bus key becomes text through String.valueOf, and
        // the seat list becomes one comma-separated string.
        return new SingleJourney(formatter.formatDate(segment.getDate()),
                segment.getServiceType(),
                formatter.formatTime(segment.getDepartureDate().getDate()),
                segment.getOriginName(),
                formatter.formatTime(segment.getArrivalDate().getDate()),
                segment.getDestinationName(),
                segment.getDuration(),
                segment.getTravelType(),
                String.valueOf(segment.getBusKey()),
                joinSeatLabels(segment.getSeats()),
                segment.isDirect());
    }
}
