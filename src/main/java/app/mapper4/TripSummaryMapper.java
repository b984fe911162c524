/*
 * Maps a BusJourneySegment to a TransferJourney: the date and times are formatted by the injected
 * DateFormatter, the seats are joined by the base class, and the other fields are copied across.
 */
package app.mapper4;

import mapper.Mapper;
import app.format.DateFormatter;
import app.itinerary.BusJourneySegment;
import app.passengers.model.TransferJourney;

public class TripSummaryMapper extends BaseTripMapper implements Mapper<BusJourneySegment, TransferJourney> {

    private final DateFormatter formatter;

    public TripSummaryMapper(DateFormatter formatter) {
        this.formatter = formatter;
    }

    @Override
    public TransferJourney map(BusJourneySegment segment) {
        // Unlike TripMapper, origin and destination names are passed as given, with no
        // title-casing.
        return new TransferJourney(formatter.formatDate(segment.getDate()),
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
