/*
 * Holds the provider methods that the outbound-journey factories call. Some return their argument
 * under another interface; others construct new objects. The two view methods rely on
 * OutboundJourneyActivity implementing both OpenReturnJourneyView and ReturnJourneyActivityView,
 * so one activity instance answers for both view types. The repository methods rely on
 * CachedJourneyRepository being a BookingRepository and OpenReturnJourneyRepository being a
 * JourneyRepository.
 */
package app.di.journeys;

import app.di.dialogs.OpenReturnJourneyView;
import app.di.dialogs.ReturnJourneyActivityView;
import app.format.DateFormatter;
import app.journey2.BookingRepository;
import app.journey2.JourneyRepository;
import app.journeys.data.CachedJourneyRepository;
import app.journeys.data.OpenReturnJourneyRepository;
import app.journeys.filter.JourneyFilterResultHandler;
import com.daltetra.alsa.modules.journeys.presentation.outboundJourney.OutboundJourneyActivity;
import com.daltetra.alsa.modules.journeys.presentation.outboundJourney.OutboundJourneyPresenter;
import coordination.OutboundJourneyCoordinator;

public class OutboundJourneyModule extends JourneyModule<OutboundJourneyActivity> {

    public OpenReturnJourneyView provideOutboundView(OutboundJourneyActivity activity) {
        // Returns the activity itself, so this view and the one from provideActivityView are the
        // same object.
        return activity;
    }

    public JourneyFilterResultHandler providePresenter(OutboundJourneyPresenter presenter) {
        // Wraps the presenter in a new handler on each call, so no handler is shared between
        // callers.
        return new JourneyFilterResultHandler(presenter);
    }

    public BookingRepository provideRouteGateway(CachedJourneyRepository gateway) {
        return gateway;
    }

    public OutboundJourneyCoordinator provideCoordinator(OutboundJourneyPresenter presenter,
                                                         DateFormatter dateFormatter) {
        return new OutboundJourneyCoordinator(presenter, dateFormatter);
    }

    public ReturnJourneyActivityView provideActivityView(OutboundJourneyActivity activity) {
        return activity;
    }

    /**
     * Returns the OpenReturnJourneyRepository unchanged, typed as the app.journey2
     * JourneyRepository.
     */
    public JourneyRepository provideSecondRouteGateway(OpenReturnJourneyRepository gateway) {
        return gateway;
    }
}
