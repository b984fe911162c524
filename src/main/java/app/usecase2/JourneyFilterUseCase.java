/*
 * Filters and sorts a caller-supplied list of journeys without touching any repository.
 * setArguments must run first. call() wraps the list in a JourneyCollection, applies the filters,
 * then sorts, returning the surviving journeys or a Header.create() result on any exception.
 */
package app.usecase2;

import app.result.Result;
import com.daltetra.alsa.modules.journeys.domain.model.JourneyModel;
import com.daltetra.alsa.modules.journeys.domain.model.filterby.Filter;
import com.daltetra.alsa.modules.journeys.domain.model.orderby.JourneyOrderBy;
import app.booking.models.JourneyCollection;
import jobevents.Header;
import journeys.JourneyListWrapper;
import usecase.UseCase;

import java.util.List;

public class JourneyFilterUseCase implements UseCase<Result<JourneyListWrapper>> {
    private List<JourneyModel> journeys;
    private List<Filter<JourneyModel>> filters;
    private JourneyOrderBy orderBy;

    public void setArguments(JourneyOrderBy orderBy, List<Filter<JourneyModel>> filters, List<JourneyModel> journeys) {
        this.orderBy = orderBy;
        this.filters = filters;
        this.journeys = journeys;
    }

    @Override
    public Result<JourneyListWrapper> call() {
        try {
            // The origin, destination and remaining field are filled with empty strings and null,
            // because the collection is used here only for its filtering and sorting.
            JourneyCollection outboundJourneyCollection = new JourneyCollection(journeys, "", null, "");
            outboundJourneyCollection.applyFilters(filters);
            // Sorting happens after filtering, so only the journeys that passed every filter are
            // ordered.
            outboundJourneyCollection.sortBy(orderBy);
            return new Result<>(new JourneyListWrapper(outboundJourneyCollection.getJourneys()));
        } catch (Exception exception) {
            return new Result<>(Header.create());
        }
    }
}
