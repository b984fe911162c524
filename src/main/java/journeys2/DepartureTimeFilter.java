/*
 * Time-range filter that keeps journeys by departure time, using the OrderByOutboundTime
 * comparator that the base class sorts with before checking each journey against both bounds. The
 * earliest and latest helpers read the first and last journeys of that sorted copy, so they depend
 * on filterTo having run.
 */
package journeys2;

import com.daltetra.alsa.modules.journeys.domain.model.JourneyModel;
import com.daltetra.alsa.modules.journeys.domain.model.orderby.OrderByOutboundTime;

public class DepartureTimeFilter extends TimeRangeFilter {

    public DepartureTimeFilter(OrderByOutboundTime orderBy, long minTime, long maxTime) {
        super(orderBy, minTime, maxTime);
    }

    /**
     * With a min bound of 0, the lower limit becomes the departure time of the first sorted
     * journey rather than time zero.
     */
    @Override boolean isAfterMinTime(JourneyModel journeyModel) {
        final long minTime = this.getMinTime();
        final long departureTime = journeyModel.getDepartureTime().getTime();
        if (minTime == 0) {
            return departureTime >= getEarliestDepartureTime();
        }
        return departureTime >= this.getMinTime();
    }

    @Override boolean isBeforeMaxTime(JourneyModel journeyModel) {
        final long minTime = this.getMinTime();
        final long departureTime = journeyModel.getDepartureTime().getTime();
        if (minTime == 0) {
            return departureTime <= getLatestDepartureTime();
        }
        return departureTime <= this.getMaxTime();
    }

    /**
     * Returns 0 when no journeys have been filtered yet or the last input list was empty.
     */
    public long getLatestDepartureTime() {
        return hasJourneys() ? journeys.get(journeys.size() - 1).getDepartureTime().getTime() : 0;
    }

    public long getEarliestDepartureTime() {
        return hasJourneys() ? journeys.get(0).getDepartureTime().getTime() : 0;
    }
}
