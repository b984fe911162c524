/*
 * Maps a BusJourneySegment to a ReturnJourney with the same fields and order as the other trip
 * mappers, except that origin and destination names are title-cased here.
 */
package app.mapper4;

import mapper.Mapper;
import app.format.DateFormatter;
import app.format.StringUtils;
import app.itinerary.BusJourneySegment;
import app.passengers.model.ReturnJourney;

public class TripMapper extends BaseTripMapper implements Mapper<BusJourneySegment, ReturnJourney> {

    private final DateFormatter formatter;

    public TripMapper(DateFormatter formatter) {
        this.formatter = formatter;
    }

    @Override
    public ReturnJourney map(BusJourneySegment segment) {
        // Only the two place names go through StringUtils.toTitleCase; the date and times use the
        // DateFormatter, and the seats are joined by the inherited joinSeatLabels.
        return new ReturnJourney(formatter.formatDate(segment.getDate()),
                segment.getServiceType(),
                formatter.formatTime(segment.getDepartureDate().getDate()),
                StringUtils.toTitleCase(segment.getOriginName()),
                formatter.formatTime(segment.getArrivalDate().getDate()),
                StringUtils.toTitleCase(segment.getDestinationName()),
                segment.getDuration(),
                segment.getTravelType(),
                String.valueOf(segment.getBusKey()),
                joinSeatLabels(segment.getSeats()),
                segment.isDirect());
    }
}
