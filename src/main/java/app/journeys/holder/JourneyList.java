/*
 * Holds the JourneyModel list it was built with and returns that same reference from getJourneys,
 * with no copy made.
 */
package app.journeys.holder;

import com.daltetra.alsa.modules.journeys.domain.model.JourneyModel;

import java.util.List;

public class JourneyList {

    private List<JourneyModel> journeys;

    public JourneyList(List<JourneyModel> value) {
        this.journeys = value;
    }

    public List<JourneyModel> getJourneys() {
        return journeys;
    }

}
