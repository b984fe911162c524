/*
 * Converts between the view-side price range and the domain price filter, tagging each domain
 * filter with the injected ordering.
 */
package app.journey.mapper;

import com.daltetra.alsa.modules.journeys.domain.model.orderby.OrderByCheaper;

import mapper.ReversibleMapper;
import journeys2.PriceRangeFilter;
import timerange.model.PriceRange;

public class CheaperMapper implements ReversibleMapper<PriceRangeFilter,PriceRange> {

    OrderByCheaper orderBy;

    public CheaperMapper(OrderByCheaper orderBy){
        this.orderBy = orderBy;
    }

    @Override
    public PriceRangeFilter toDomain(PriceRange value) {
        // Only the range's default and new values are passed, together with the shared ordering.
        return new PriceRangeFilter(orderBy,value.getDefaultValue(),value.getNewValue());
    }

    @Override
    public PriceRange map(PriceRangeFilter value) {
        // The reverse direction copies four values: the journey price bounds first, then the min
        // and max price.
        return new PriceRange(value.getMinJourneyPrice(),value.getMaxJourneyPrice(),value.getMinPrice(),value.getMaxPrice());
    }
}
