/*
 * Supplies a JourneyFilterResultHandler for the open-return flow by handing the
 * OutboundJourneyPresenter from its provider to
 * OpenReturnJourneyModule.provideOpenReturnJourneyNavigator. OutboundJourneyPresenterFactory
 * yields the same type from the same input through providePresenter.
 */
package app.di.journeys;

import app.journeys.filter.JourneyFilterResultHandler;
import com.daltetra.alsa.modules.journeys.presentation.outboundJourney.OutboundJourneyPresenter;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ReturnJourneyPresenterFactory implements Factory<JourneyFilterResultHandler> {

    private final OpenReturnJourneyModule module;

    private final Provider<OutboundJourneyPresenter> presenterProvider;

    private ReturnJourneyPresenterFactory(
            OpenReturnJourneyModule module,
            Provider<OutboundJourneyPresenter> presenterProvider) {
        this.module = module;
        this.presenterProvider = presenterProvider;
    }

    @Override
    public JourneyFilterResultHandler get() {
        // The presenter is fetched fresh per call and passed straight to the module.
        return provide(module, presenterProvider.get());
    }

    public static ReturnJourneyPresenterFactory create(
            OpenReturnJourneyModule module,
            Provider<OutboundJourneyPresenter> presenterProvider) {
        return new ReturnJourneyPresenterFactory(module, presenterProvider);
    }

    public static JourneyFilterResultHandler provide(OpenReturnJourneyModule instance,
                                                     OutboundJourneyPresenter presenter) {
        // checkNotNullFromProvides makes a null handler from the module fail here with a
        // NullPointerException.
        return Preconditions.checkNotNullFromProvides(instance.provideOpenReturnJourneyNavigator(presenter));
    }
}
