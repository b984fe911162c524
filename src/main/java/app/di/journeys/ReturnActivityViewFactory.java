/*
 * Supplies a ReturnJourneyActivityView by passing the OpenReturnJourneyActivity from its provider
 * to OpenReturnJourneyModule.provideOpenReturnJourneyScreen. It mirrors
 * OutboundActivityViewFactory, using the open-return module and activity in place of the outbound
 * ones.
 */
package app.di.journeys;

import app.di.dialogs.ReturnJourneyActivityView;
import com.daltetra.alsa.modules.journeys.presentation.openReturnJourney.OpenReturnJourneyActivity;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ReturnActivityViewFactory implements Factory<ReturnJourneyActivityView> {

    private final OpenReturnJourneyModule module;

    private final Provider<OpenReturnJourneyActivity> activityProvider;

    private ReturnActivityViewFactory(
            OpenReturnJourneyModule module,
            Provider<OpenReturnJourneyActivity> activityProvider) {
        this.module = module;
        this.activityProvider = activityProvider;
    }

    @Override
    public ReturnJourneyActivityView get() {
        // The activity is requested from the provider on every get(); the factory keeps no
        // instance of its own.
        return provide(module, activityProvider.get());
    }

    public static ReturnActivityViewFactory create(
            OpenReturnJourneyModule module,
            Provider<OpenReturnJourneyActivity> activityProvider) {
        return new ReturnActivityViewFactory(module, activityProvider);
    }

    public static ReturnJourneyActivityView provide(OpenReturnJourneyModule instance,
                                                    OpenReturnJourneyActivity activity) {
        // checkNotNullFromProvides rejects a null from provideOpenReturnJourneyScreen with a
        // NullPointerException instead of letting it be injected.
        return Preconditions.checkNotNullFromProvides(instance.provideOpenReturnJourneyScreen(activity));
    }
}
