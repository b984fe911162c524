/*
 * Supplies an OpenReturnJourneyView to the Dagger graph by taking the current
 * OpenReturnJourneyActivity from its provider and passing it to the module's
 * provideOpenReturnJourneyView. get() and the static provide make the same call, so both reject a
 * null result in the same way.
 */
package app.di.journeys;

import app.di.dialogs.OpenReturnJourneyView;
import com.daltetra.alsa.modules.journeys.presentation.openReturnJourney.OpenReturnJourneyActivity;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class OpenReturnJourneyViewFactory implements Factory<OpenReturnJourneyView> {

    private final OpenReturnJourneyModule module;

    private final Provider<OpenReturnJourneyActivity> activityProvider;

    private OpenReturnJourneyViewFactory(
            OpenReturnJourneyModule module,
            Provider<OpenReturnJourneyActivity> activityProvider) {
        this.module = module;
        this.activityProvider = activityProvider;
    }

    @Override
    public OpenReturnJourneyView get() {
        // The activity is fetched on each get(), so each call uses whatever the provider returns
        // at that moment instead of a value kept here.
        return provide(module, activityProvider.get());
    }

    public static OpenReturnJourneyViewFactory create(
            OpenReturnJourneyModule module,
            Provider<OpenReturnJourneyActivity> activityProvider) {
        return new OpenReturnJourneyViewFactory(module, activityProvider);
    }

    public static OpenReturnJourneyView provide(OpenReturnJourneyModule instance,
                                                OpenReturnJourneyActivity activity) {
        // checkNotNullFromProvides throws a NullPointerException if the module method returns
        // null, so a null view never reaches an injection site.
        return Preconditions.checkNotNullFromProvides(instance.provideOpenReturnJourneyView(activity));
    }
}
