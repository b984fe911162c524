/*
 * Pairs a journey with one fare, so that this fare decides compatibility instead of the base
 * class's check that always passes.
 */
package journeys.presentation;

import com.daltetra.alsa.modules.journeys.domain.model.FareModel;
import com.daltetra.alsa.modules.journeys.domain.model.JourneyModel;

public class FareJourneyViewModel extends JourneyViewModel {

    protected final FareModel fare;

    public FareJourneyViewModel(final JourneyModel journey, final FareModel fare) {
        super(journey);
        this.fare = fare;
    }

    @Override
    public boolean isFareCompatible(final FareModel currentSelectedFare) {
        // A null fare accepts any selected fare; otherwise the fare's own isFareCompatibility
        // decides.
        return fare == null || fare.isFareCompatibility(currentSelectedFare);
    }

}
