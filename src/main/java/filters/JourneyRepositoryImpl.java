package filters;

import com.daltetra.alsa.modules.journeys.domain.model.JourneyModel;
import com.daltetra.alsa.modules.journeys.domain.model.filterby.Filter;
import com.daltetra.alsa.modules.journeys.domain.model.orderby.OrderByCheaper;
import com.daltetra.alsa.modules.journeys.domain.model.orderby.OrderByOutboundTime;
import com.daltetra.alsa.modules.journeys.domain.model.orderby.OrderByReturnTime;

import java.util.ArrayList;
import java.util.List;

import journeys2.ArrivalTimeFilter;
import journeys2.CompositeJourneyFilter;
import journeys2.DepartureTimeFilter;
import journeys2.PriceRangeFilter;

/**
 * The filters before the user changes them: the price range and the departure and arrival time
 * ranges, each with bounds of 0, which the filters read as the range of the journeys listed.
 */
public class JourneyRepositoryImpl implements JourneyRepository {

    @Override
    public List<Filter<JourneyModel>> getFilters() {
        OrderByOutboundTime outboundTime = new OrderByOutboundTime();
        List<Filter<JourneyModel>> filters = new ArrayList<>();
        filters.add(new PriceRangeFilter(new OrderByCheaper(outboundTime), 0, 0));
        filters.add(new CompositeJourneyFilter(new DepartureTimeFilter(outboundTime, 0, 0),
                new ArrivalTimeFilter(new OrderByReturnTime(), 0, 0)));
        return filters;
    }
}
