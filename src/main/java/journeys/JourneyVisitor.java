package journeys;

import adapter.AdapterContract;
import app.journey.JourneyItem;
import journeys.presentation.JourneyViewModel;

/**
 * Gives the layout id of a journey row.
 */
public interface JourneyVisitor extends AdapterContract {

    int visit(JourneyItem journey);

    int visitJourney(JourneyViewModel journey);
}
