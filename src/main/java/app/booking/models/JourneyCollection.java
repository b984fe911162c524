/*
 * Holds a list of journeys with its origin, destination and PassengerInfo, and lets callers narrow
 * and reorder it. applyFilters swaps in the list that filterJourneys builds, so later sortBy and
 * getJourneys calls see the filtered list, while filterJourneys alone only returns a result.
 */
package app.booking.models;

import com.daltetra.alsa.app.domain.models.AggregateModel;
import com.daltetra.alsa.modules.journeys.domain.model.JourneyModel;
import com.daltetra.alsa.modules.journeys.domain.model.filterby.Filter;
import com.daltetra.alsa.modules.journeys.domain.model.orderby.JourneyOrderBy;

import java.util.ArrayList;
import java.util.List;

public class JourneyCollection extends AggregateModel {

    private final String origin;
    private final String destination;
    private final PassengerInfo options;
    /**
     * Not final because applyFilters replaces it with a filtered copy.
     */
    private List<JourneyModel> journeys;

    public JourneyCollection(List<JourneyModel> journeys,
                             String origin,
                             PassengerInfo options,
                             String destination) {
        this.journeys = journeys;
        this.origin = origin;
        this.destination = destination;
        this.options = options;
    }

    public void applyFilters(List<Filter<JourneyModel>> filters) {
        if (filters != null) {
            this.journeys = filterJourneys(filters);
        }
    }

    public void sortBy(JourneyOrderBy orderBy) {
        // Sorts the current list in place. Before any applyFilters, that is the list passed to the
        // constructor, so the caller's own list is reordered too.
        this.journeys.sort(orderBy);
    }

    public String getDestination() {
        return destination;
    }

    public String getOrigin() {
        return origin;
    }

    public List<JourneyModel> getJourneys() {
        return journeys;
    }

    /**
     * Copies the stored list first so no filter touches it, then feeds each filter the previous
     * filter's output. An empty filter list returns an unfiltered copy.
     */
    public List<JourneyModel> filterJourneys(List<Filter<JourneyModel>> filters) {
        List<JourneyModel> filteredJourneys = new ArrayList<>(journeys);
        for (Filter<JourneyModel> filter : filters) {
            filteredJourneys = filter.filterTo(filteredJourneys);
        }
        return filteredJourneys;
    }

    public PassengerInfo getOptions() {
        return this.options;
    }

    public boolean hasJourneys() {
        return journeys != null && !journeys.isEmpty();
    }
}
