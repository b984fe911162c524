/*
 * Converts between the view-side time range and the domain arrival filter, attaching the injected
 * ordering to each domain filter.
 */
package app.journey.mapper;

import com.daltetra.alsa.modules.journeys.domain.model.orderby.OrderByReturnTime;

import mapper.ReversibleMapper;
import journeys2.ArrivalTimeFilter;
import timerange.model.DepartureTimeRange;

public class ReturnTimeMapper implements ReversibleMapper<ArrivalTimeFilter,DepartureTimeRange> {

    OrderByReturnTime orderBy;

    public ReturnTimeMapper(OrderByReturnTime orderBy){
        this.orderBy = orderBy;
    }

    @Override
    public ArrivalTimeFilter toDomain(DepartureTimeRange value) {
        // Only the range's max and new values reach the domain filter, together with the ordering.
        return new ArrivalTimeFilter(orderBy, value.getMax(),value.getNewValue());
    }

    @Override
    public DepartureTimeRange map(ArrivalTimeFilter value) {
        // The reverse direction copies four values: earliest and latest arrival, then min and max
        // time.
        return new DepartureTimeRange(value.getEarliestArrivalTime(),value.getLatestArrivalTime(),value.getMinTime(),value.getMaxTime());
    }
}
