/*
 * Supplies a JourneyFilterResultHandler built around the OutboundJourneyPresenter from its
 * provider, via OutboundJourneyModule.providePresenter. The type provided is the handler; the
 * presenter is only its constructor argument.
 */
package app.di.journeys;

import app.journeys.filter.JourneyFilterResultHandler;
import com.daltetra.alsa.modules.journeys.presentation.outboundJourney.OutboundJourneyPresenter;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class OutboundJourneyPresenterFactory implements Factory<JourneyFilterResultHandler> {

    private final OutboundJourneyModule module;

    private final Provider<OutboundJourneyPresenter> presenterProvider;

    private OutboundJourneyPresenterFactory(OutboundJourneyModule module,
                                            Provider<OutboundJourneyPresenter> presenterProvider) {
        this.module = module;
        this.presenterProvider = presenterProvider;
    }

    @Override
    public JourneyFilterResultHandler get() {
        // Every get() results in a new handler, since providePresenter constructs one each time.
        return provide(module, presenterProvider.get());
    }

    public static OutboundJourneyPresenterFactory create(
            OutboundJourneyModule module,
            Provider<OutboundJourneyPresenter> presenterProvider) {
        return new OutboundJourneyPresenterFactory(module, presenterProvider);
    }

    public static JourneyFilterResultHandler provide(OutboundJourneyModule instance,
                                                     OutboundJourneyPresenter presenter) {
        // providePresenter uses new, so this null check never fires for the module as shown.
        return Preconditions.checkNotNullFromProvides(instance.providePresenter(presenter));
    }
}
