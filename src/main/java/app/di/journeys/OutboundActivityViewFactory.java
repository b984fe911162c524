/*
 * Supplies a ReturnJourneyActivityView by passing the OutboundJourneyActivity from its provider to
 * OutboundJourneyModule.provideActivityView, which returns the activity itself. create() only
 * stores the module and provider; no activity is requested until get() runs.
 */
package app.di.journeys;

import app.di.dialogs.ReturnJourneyActivityView;
import com.daltetra.alsa.modules.journeys.presentation.outboundJourney.OutboundJourneyActivity;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class OutboundActivityViewFactory implements Factory<ReturnJourneyActivityView> {

    private final OutboundJourneyModule module;

    private final Provider<OutboundJourneyActivity> activityProvider;

    private OutboundActivityViewFactory(
            OutboundJourneyModule module,
            Provider<OutboundJourneyActivity> activityProvider) {
        this.module = module;
        this.activityProvider = activityProvider;
    }

    @Override
    public ReturnJourneyActivityView get() {
        // The activity is resolved on each call; nothing is stored between calls.
        return provide(module, activityProvider.get());
    }

    public static OutboundActivityViewFactory create(
            OutboundJourneyModule module,
            Provider<OutboundJourneyActivity> activityProvider) {
        return new OutboundActivityViewFactory(module, activityProvider);
    }

    public static ReturnJourneyActivityView provide(OutboundJourneyModule instance,
                                                    OutboundJourneyActivity activity) {
        // provideActivityView returns its argument, so this throws a NullPointerException exactly
        // when the activity provider yields null.
        return Preconditions.checkNotNullFromProvides(instance.provideActivityView(activity));
    }
}
