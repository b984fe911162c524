/*
 * Supplies an OpenReturnJourneyView for the outbound screen by handing the OutboundJourneyActivity
 * from its provider to OutboundJourneyModule.provideOutboundView, which returns the activity
 * unchanged. It provides the same type as OpenReturnJourneyViewFactory and differs only in the
 * module and activity type it draws on.
 */
package app.di.journeys;

import app.di.dialogs.OpenReturnJourneyView;
import com.daltetra.alsa.modules.journeys.presentation.outboundJourney.OutboundJourneyActivity;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class OutboundJourneyViewFactory implements Factory<OpenReturnJourneyView> {

    private final OutboundJourneyModule module;

    private final Provider<OutboundJourneyActivity> activityProvider;

    private OutboundJourneyViewFactory(OutboundJourneyModule module,
                                       Provider<OutboundJourneyActivity> activityProvider) {
        this.module = module;
        this.activityProvider = activityProvider;
    }

    @Override
    public OpenReturnJourneyView get() {
        // The activity is resolved anew on each call.
        return provide(module, activityProvider.get());
    }

    public static OutboundJourneyViewFactory create(OutboundJourneyModule module,
                                                    Provider<OutboundJourneyActivity> activityProvider) {
        return new OutboundJourneyViewFactory(module, activityProvider);
    }

    public static OpenReturnJourneyView provide(OutboundJourneyModule instance,
                                                OutboundJourneyActivity activity) {
        // A null activity from the provider surfaces here as a NullPointerException, because
        // provideOutboundView returns its argument.
        return Preconditions.checkNotNullFromProvides(instance.provideOutboundView(activity));
    }
}
