/*
 * Converts a combined time filter in both directions by splitting it into departure and arrival
 * parts and delegating each part to its own mapper. The DateTimeService takes no part in the
 * conversion; it is only handed to each new TimeRangeFilter that map builds.
 */
package app.journey.mapper;

import mapper.ReversibleMapper;
import datetime.DateTimeService;
import journeys2.CompositeJourneyFilter;
import timerange.model.TimeRangeFilter;

public class JourneysMapper implements ReversibleMapper<CompositeJourneyFilter,TimeRangeFilter> {

    DateTimeService filterMapper;
    OutboundTimeMapper outboundTimeMapper;
    ReturnTimeMapper returnTimeMapper;


    public JourneysMapper(DateTimeService filterMapper,
                          OutboundTimeMapper outboundTimeMapper,
                          ReturnTimeMapper returnTimeMapper){
        this.filterMapper = filterMapper;
        this.outboundTimeMapper = outboundTimeMapper;
        this.returnTimeMapper = returnTimeMapper;
    }


    @Override
    public CompositeJourneyFilter toDomain(TimeRangeFilter value) {
        // The departure range goes through outboundTimeMapper and the arrival range through
        // returnTimeMapper. map below reverses the same pairing.
        return new CompositeJourneyFilter(
                outboundTimeMapper.toDomain(value.getDepartureRange()),
                returnTimeMapper.toDomain(value.getArrivalRange()));
    }

    @Override
    public TimeRangeFilter map(CompositeJourneyFilter value) {
        return new TimeRangeFilter(filterMapper,
                outboundTimeMapper.map(value.getDepartureFilter()),
                returnTimeMapper.map(value.getArrivalFilter()));
    }
}
