/*
 * Converts between the view-side time range and the domain departure filter, attaching the
 * injected ordering to each domain filter.
 */
package app.journey.mapper;

import com.daltetra.alsa.modules.journeys.domain.model.orderby.OrderByOutboundTime;

import mapper.ReversibleMapper;
import journeys2.DepartureTimeFilter;
import timerange.model.ArrivalTimeRange;

public class OutboundTimeMapper implements ReversibleMapper<DepartureTimeFilter,ArrivalTimeRange> {

    OrderByOutboundTime orderBy;

    public OutboundTimeMapper(OrderByOutboundTime orderBy){
        this.orderBy = orderBy;
    }

    @Override
    public DepartureTimeFilter toDomain(ArrivalTimeRange value) {
        // Only the range's max and new values reach the domain filter, together with the ordering.
        return new DepartureTimeFilter(orderBy,value.getMax(),value.getNewValue());
    }

    @Override
    public ArrivalTimeRange map(DepartureTimeFilter value) {
        // The reverse direction copies four values: earliest and latest departure, then min and
        // max time.
        return new ArrivalTimeRange(value.getEarliestDepartureTime(),value.getLatestDepartureTime(),value.getMinTime(),value.getMaxTime());
    }
}
