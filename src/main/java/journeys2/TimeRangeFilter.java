/*
 * Base for journey filters that keep journeys whose time falls between a min and a max bound.
 * filterTo copies the input, sorts it with the comparator passed in by the subclass, stores that
 * copy in the shared journeys field, and then applyFilter keeps each journey for which both
 * abstract checks pass. Subclasses choose which time to compare and may read the ends of the
 * stored list to resolve open bounds.
 */
package journeys2;

import com.daltetra.alsa.app.domain.models.ValueModel;
import com.daltetra.alsa.modules.journeys.domain.model.JourneyModel;
import com.daltetra.alsa.modules.journeys.domain.model.filterby.Filter;
import com.daltetra.alsa.modules.journeys.domain.model.orderby.OrderByTime;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public abstract class TimeRangeFilter extends ValueModel<TimeRangeFilter> implements Filter<JourneyModel> {

    private final OrderByTime orderBy;
    protected final long minTime;
    protected final long maxTime;
    /**
     * Sorted copy of the last input; it is null until filterTo runs, which hasJourneys guards
     * against.
     */
    protected List<JourneyModel> journeys;

    public TimeRangeFilter(OrderByTime orderBy, long minTime, long maxTime) {
        this.orderBy = orderBy;
        this.minTime = minTime;
        this.maxTime = maxTime;
    }

    public long getMaxTime() {
        return maxTime;
    }

    public long getMinTime() {
        return minTime;
    }

    @Override
    public List<JourneyModel> filterTo(List<JourneyModel> journeys) {
        // Stored before filtering because the subclass checks read this list while they run.
        this.journeys = new ArrayList<>(journeys);
        Collections.sort(this.journeys, orderBy);
        return applyFilter();
    }

    @Override
    public boolean isEquals(TimeRangeFilter timeRangeFilter) {
        // Compares the bounds only; the comparator and the stored journeys play no part.
        return this.minTime == timeRangeFilter.minTime && this.maxTime == timeRangeFilter.maxTime;
    }

    private List<JourneyModel> applyFilter() {
        final List<JourneyModel> journeysFiltered = new ArrayList<>();
        for (JourneyModel journey : journeys) {
            if (isAfterMinTime(journey) && isBeforeMaxTime(journey)) {
                journeysFiltered.add(journey);
            }
        }
        return journeysFiltered;
    }

    protected boolean hasJourneys() {
        return journeys != null && !journeys.isEmpty();
    }

    /**
     * Package-private abstract methods can only be implemented by subclasses in this package.
     */
    abstract boolean isBeforeMaxTime(JourneyModel journeyModel);

    abstract boolean isAfterMinTime(JourneyModel journeyModel);
}
