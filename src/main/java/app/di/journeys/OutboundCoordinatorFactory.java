/*
 * Builds an OutboundJourneyCoordinator from an OutboundJourneyPresenter and a DateFormatter by
 * calling OutboundJourneyModule.provideCoordinator. Each input comes from its own provider. That
 * module method constructs a new coordinator every time, so each get() yields a fresh instance.
 */
package app.di.journeys;

import app.format.DateFormatter;
import com.daltetra.alsa.modules.journeys.presentation.outboundJourney.OutboundJourneyPresenter;
import coordination.OutboundJourneyCoordinator;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class OutboundCoordinatorFactory implements Factory<OutboundJourneyCoordinator> {

    private final OutboundJourneyModule module;

    private final Provider<OutboundJourneyPresenter> presenterProvider;

    /**
     * Supplies the DateFormatter handed to provideCoordinator as its second argument.
     */
    private final Provider<DateFormatter> pricingProvider;

    private OutboundCoordinatorFactory(OutboundJourneyModule module,
                                       Provider<OutboundJourneyPresenter> presenterProvider,
                                       Provider<DateFormatter> pricingProvider) {
        this.module = module;
        this.presenterProvider = presenterProvider;
        this.pricingProvider = pricingProvider;
    }

    @Override
    public OutboundJourneyCoordinator get() {
        // The presenter is requested before the formatter, and both are resolved again on every
        // call.
        return provide(module, presenterProvider.get(), pricingProvider.get());
    }

    public static OutboundCoordinatorFactory create(
            OutboundJourneyModule module,
            Provider<OutboundJourneyPresenter> presenterProvider,
            Provider<DateFormatter> pricingProvider) {
        return new OutboundCoordinatorFactory(module, presenterProvider, pricingProvider);
    }

    public static OutboundJourneyCoordinator provide(OutboundJourneyModule instance,
                                                     OutboundJourneyPresenter presenter,
                                                     DateFormatter dateFormatter) {
        // checkNotNullFromProvides turns a null from the module into a NullPointerException. With
        // provideCoordinator as shown, which uses new, the value is never null.
        return Preconditions.checkNotNullFromProvides(instance.provideCoordinator(presenter, dateFormatter));
    }
}
