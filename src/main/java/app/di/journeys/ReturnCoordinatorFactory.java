/*
 * Builds an OutboundJourneyCoordinator for the open-return flow by calling
 * OpenReturnJourneyModule.provideOpenReturnJourneyPresenter with an OutboundJourneyPresenter and a
 * DateFormatter. It provides the same type and takes the same inputs as
 * OutboundCoordinatorFactory; only the module method differs. A change to the coordinator's inputs
 * therefore has to be made in both factories.
 */
package app.di.journeys;

import app.format.DateFormatter;
import com.daltetra.alsa.modules.journeys.presentation.outboundJourney.OutboundJourneyPresenter;
import coordination.OutboundJourneyCoordinator;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ReturnCoordinatorFactory implements Factory<OutboundJourneyCoordinator> {

    private final OpenReturnJourneyModule module;

    /**
     * The presenter here is the outbound type; it becomes the first argument of
     * provideOpenReturnJourneyPresenter.
     */
    private final Provider<OutboundJourneyPresenter> presenterProvider;

    /**
     * Supplies the DateFormatter given to the module method as its second argument.
     */
    private final Provider<DateFormatter> pricingProvider;

    private ReturnCoordinatorFactory(OpenReturnJourneyModule module,
                                     Provider<OutboundJourneyPresenter> presenterProvider,
                                     Provider<DateFormatter> pricingProvider) {
        this.module = module;
        this.presenterProvider = presenterProvider;
        this.pricingProvider = pricingProvider;
    }

    @Override
    public OutboundJourneyCoordinator get() {
        // Argument order matters: the presenter goes first and the formatter second, matching the
        // provide signature.
        return provide(module, presenterProvider.get(), pricingProvider.get());
    }

    public static ReturnCoordinatorFactory create(OpenReturnJourneyModule module,
                                                  Provider<OutboundJourneyPresenter> presenterProvider,
                                                  Provider<DateFormatter> pricingProvider) {
        return new ReturnCoordinatorFactory(module, presenterProvider, pricingProvider);
    }

    public static OutboundJourneyCoordinator provide(OpenReturnJourneyModule instance,
                                                     OutboundJourneyPresenter presenter,
                                                     DateFormatter dateFormatter) {
        // The module's result must be non-null; otherwise checkNotNullFromProvides throws a
        // NullPointerException here.
        return Preconditions.checkNotNullFromProvides(instance.provideOpenReturnJourneyPresenter(presenter, dateFormatter));
    }
}
