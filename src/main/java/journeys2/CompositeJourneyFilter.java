/*
 * Combines a departure-time filter and an arrival-time filter into one journey filter. filterTo
 * copies the input and passes it through the departure filter and then the arrival filter, so a
 * journey survives only if both keep it. Each sub-filter also stores its own sorted copy, which
 * its range helpers read later.
 */
package journeys2;

import com.daltetra.alsa.app.domain.models.ValueModel;
import com.daltetra.alsa.modules.journeys.domain.model.JourneyModel;
import com.daltetra.alsa.modules.journeys.domain.model.filterby.Filter;

import java.util.ArrayList;
import java.util.List;

public class CompositeJourneyFilter extends ValueModel<CompositeJourneyFilter> implements Filter<JourneyModel> {

    private final DepartureTimeFilter departureFilter;
    private final ArrivalTimeFilter arrivalFilter;

    public CompositeJourneyFilter(DepartureTimeFilter departureFilter, ArrivalTimeFilter arrivalFilter) {
        this.departureFilter = departureFilter;
        this.arrivalFilter = arrivalFilter;
    }

    public ArrivalTimeFilter getArrivalFilter() {
        return arrivalFilter;
    }

    public DepartureTimeFilter getDepartureFilter() {
        return departureFilter;
    }


    @Override
    public boolean isEquals(CompositeJourneyFilter filter) {
        // Equal only when both sub-filters match by their time bounds; a null argument, or one
        // missing either sub-filter, compares unequal.
        return filter != null
            && filter.departureFilter != null && filter.arrivalFilter != null
            && this.departureFilter.isEquals(filter.departureFilter)
            && this.arrivalFilter.isEquals(filter.arrivalFilter);
    }

    @Override
    public List<JourneyModel> filterTo(List<JourneyModel> journeys) {
        // The copy leaves the caller's list untouched.
        journeys = new ArrayList<>(journeys);
        journeys = departureFilter.filterTo(journeys);
        journeys = arrivalFilter.filterTo(journeys);
        return journeys;
    }
}
