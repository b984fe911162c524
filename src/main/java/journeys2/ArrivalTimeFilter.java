/*
 * Time-range filter that keeps journeys by arrival time. The base class copies the journeys and
 * sorts them with the OrderByReturnTime comparator before running the bound checks, and the
 * earliest and latest helpers read the first and last entries of that sorted copy.
 */
package journeys2;

import com.daltetra.alsa.modules.journeys.domain.model.JourneyModel;
import com.daltetra.alsa.modules.journeys.domain.model.orderby.OrderByReturnTime;

public class ArrivalTimeFilter extends TimeRangeFilter {

    public ArrivalTimeFilter(OrderByReturnTime orderBy, long minTime, long maxTime) {
        super(orderBy, minTime, maxTime);
    }

    /**
     * A min bound of 0 is treated as open: the arrival time of the first journey in the sorted
     * copy is used as the lower limit instead.
     */
    @Override boolean isAfterMinTime(JourneyModel journeyModel) {
        final long minTime = this.getMinTime();
        final long arrivalTime = journeyModel.getArrivalTime().getTime();
        if (minTime == 0) {
            return arrivalTime >= getEarliestArrivalTime();
        }
        return arrivalTime >= this.getMinTime();
    }

    @Override boolean isBeforeMaxTime(JourneyModel journeyModel) {
        final long minTime = this.getMinTime();
        final long arrivalTime = journeyModel.getArrivalTime().getTime();
        if (minTime == 0) {
            return arrivalTime <= getLatestArrivalTime();
        }
        return arrivalTime <= this.getMaxTime();
    }

    /**
     * Returns 0 when filterTo has not run yet or the last input list was empty.
     */
    public long getLatestArrivalTime() {
        return hasJourneys() ? journeys.get(journeys.size() - 1).getArrivalTime().getTime() : 0;
    }

    public long getEarliestArrivalTime() {
        return hasJourneys() ? journeys.get(0).getArrivalTime().getTime() : 0;
    }
}
