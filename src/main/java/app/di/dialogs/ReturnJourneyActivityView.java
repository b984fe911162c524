package app.di.dialogs;

import com.daltetra.alsa.modules.journeys.domain.model.FareModel;
import com.daltetra.alsa.modules.journeys.domain.model.FarePackageModel;
import com.daltetra.alsa.modules.journeys.domain.model.JourneyModel;

/**
 * The journey screen that takes the fare chosen in the more-info sheet.
 */
public interface ReturnJourneyActivityView {

    void selectFare(JourneyModel journey, FarePackageModel fare, int position);

    void selectFareModel(JourneyModel journey, FareModel fare, int position);
}
