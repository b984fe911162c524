package mappers;

import java.util.ArrayList;
import java.util.List;

import app.journeys.holder.JourneyList;
import app.result.Result;
import usecase.UseCase;

import com.daltetra.alsa.modules.journeys.domain.model.JourneyModel;
import com.daltetra.alsa.modules.journeys.domain.model.filterby.Filter;

/**
 * Keeps the filters and journeys given to save, and on each run applies the filters one after
 * another to the journeys, giving the journeys that pass all of them.
 */
public class FilterMapper implements UseCase<Result<JourneyList>> {

    private List<Filter<JourneyModel>> filters = new ArrayList<>();
    private List<JourneyModel> journeys = new ArrayList<>();

    public void save(List<Filter<JourneyModel>> filters, List<JourneyModel> journeys) {
        this.filters = filters != null ? filters : new ArrayList<>();
        this.journeys = journeys != null ? journeys : new ArrayList<>();
    }

    @Override
    public Result<JourneyList> call() {
        List<JourneyModel> result = journeys;
        for (Filter<JourneyModel> filter : filters) {
            result = filter.filterTo(result);
        }
        return new Result<>(new JourneyList(result));
    }
}
