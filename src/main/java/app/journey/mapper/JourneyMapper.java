/*
 * Routes each conversion to the price mapper or the time mapper by checking the runtime class of
 * the argument, so one generic mapper handles both filter kinds.
 */
package app.journey.mapper;

import mapper.ReversibleMapper;
import journeys2.CompositeJourneyFilter;
import journeys2.PriceRangeFilter;
import timerange.model.PriceRange;
import timerange.model.TimeRangeFilter;

public class JourneyMapper<M,P> implements ReversibleMapper<M, P> {

    CheaperMapper cheaperMapper;
    JourneysMapper journeysMapper;

    public JourneyMapper(CheaperMapper cheaperMapper,JourneysMapper journeysMapper){
        this.cheaperMapper = cheaperMapper;
        this.journeysMapper = journeysMapper;
    }

    @Override
    public M toDomain(P value) {
        // Price ranges go to cheaperMapper and time ranges to journeysMapper; any other type, or
        // null, returns null. The cast to M is unchecked, so a mismatched M fails only where the
        // result is used.
        if (value instanceof PriceRange) {
            return (M)cheaperMapper.toDomain((PriceRange) value);
        }else if (value instanceof TimeRangeFilter) {
            return (M)journeysMapper.toDomain((TimeRangeFilter)value);
        }

        return null;
    }

    @Override
    public P map(M value) {
        // The reverse routing tests the domain classes instead. Anything else, or null, yields
        // null.
        if (value instanceof PriceRangeFilter) {
            return (P)cheaperMapper.map((PriceRangeFilter)value);
        }else if (value instanceof CompositeJourneyFilter) {
            return (P)journeysMapper.map((CompositeJourneyFilter)value);
        }

        return null;
    }

}
