/*
 * Wraps a single journey model in one object whose reference is fixed at construction.
 */
package journeys;

import com.daltetra.alsa.modules.journeys.domain.model.JourneyModel;

public class JourneyWrapper {

    private final JourneyModel journey;


    public JourneyWrapper(JourneyModel journey) {
        this.journey = journey;
    }

    public JourneyModel getJourney() {
        return journey;
    }
}
