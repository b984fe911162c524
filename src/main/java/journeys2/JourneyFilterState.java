/*
 * Holds the journey-filtering state for one screen: the active filters, the full journey list and
 * the last filtered result. loadFilters fills the filter list from JourneyRepository, and either
 * it or setFilters must run before findFilter or replaceFilter, which iterate that list. Filters
 * are found and swapped by their exact runtime class, so a subclass does not match its parent
 * class.
 */
package journeys2;

import com.daltetra.alsa.app.domain.models.AggregateModel;
import com.daltetra.alsa.modules.journeys.domain.model.JourneyModel;
import com.daltetra.alsa.modules.journeys.domain.model.filterby.Filter;
import filters.JourneyRepository;

import java.util.ArrayList;
import java.util.List;

public class JourneyFilterState extends AggregateModel {

    private List<Filter<JourneyModel>> filters;
    private List<JourneyModel> journeys;
    private List<JourneyModel> filteredJourneys;
    private final JourneyRepository repository;

    public JourneyFilterState(JourneyRepository repository) {
        this.repository = repository;
    }

    /**
     * Returns the first filter whose class is exactly the given one, or null if none matches.
     */
    @SuppressWarnings("unchecked")
    public <T extends Filter> T findFilter(Class<T> instance) {
        for (Filter<JourneyModel> filter : filters) {
            if (filter.getClass().equals(instance)) {
                return (T) filter;
            }
        }
        return null;
    }

    public List<Filter<JourneyModel>> getFilters() {
        return filters;
    }

    public List<JourneyModel> getJourneys() {
        return journeys;
    }

    public boolean hasFilters() {
        return filters != null && !filters.isEmpty();
    }

    public boolean hasFilteredJourneys() {
        return filteredJourneys != null && !filteredJourneys.isEmpty();
    }

    public void loadFilters() {
        filters = repository.getFilters();
    }

    /**
     * Builds a new list, so a list obtained earlier from getFilters is not modified. Every filter
     * of the given exact class is replaced; if none matches, the new list holds the same filters
     * in the same order.
     */
    public <T extends  Filter> void replaceFilter(Class<T> oldFilter, Filter<JourneyModel> newFilter) {
        final List<Filter<JourneyModel>> updatedFiltered = new ArrayList<>();
        for (Filter<JourneyModel> filter : filters) {
            if (filter.getClass().equals(oldFilter)) {
                updatedFiltered.add(newFilter);
            } else {
                updatedFiltered.add(filter);
            }
        }
        filters = updatedFiltered;
    }

    public void setFilters(List<Filter<JourneyModel>> filters) {
        this.filters = filters;
    }

    public void setJourneys(List<JourneyModel> journeys) {
        this.journeys = journeys;
    }

    /**
     * Same effect as setJourneys.
     */
    public void setAllJourneys(List<JourneyModel> allJourneys) {
        journeys = allJourneys;
    }

    /**
     * Returns 0 for a null list as well as an empty one.
     */
    public int getFilteredCount() {
        return hasFilteredJourneys() ? filteredJourneys.size() : 0;
    }

    public void setFilteredJourneys(List<JourneyModel> filteredJourneys) {
        this.filteredJourneys = filteredJourneys;
    }
}
