/*
 * Wraps a list of journey models in one object; the list reference is stored and returned as
 * given, without copying.
 */
package journeys;

import com.daltetra.alsa.modules.journeys.domain.model.JourneyModel;

import java.util.List;

public class JourneyListWrapper {

    private final List<JourneyModel> journeys;


    public JourneyListWrapper(List<JourneyModel> journeys) {
        this.journeys = journeys;
    }

    public List<JourneyModel> getJourneys() {
        return journeys;
    }
}
