package filters;

import com.daltetra.alsa.modules.journeys.domain.model.JourneyModel;
import com.daltetra.alsa.modules.journeys.domain.model.filterby.Filter;

import java.util.List;

/**
 * Source of the journey filters of the current search, as they stand before the user changes
 * them (the filters screen loads them at start and on reset).
 */
public interface JourneyRepository {

    List<Filter<JourneyModel>> getFilters();
}
