/*
 * Supplies a BookingRepository for the open-return flow by passing the CachedJourneyRepository
 * from its provider to OpenReturnJourneyModule.provideOpenReturnJourneyInteractor. It matches
 * OutboundGatewayFactory in inputs and output, differing only in the module and method called.
 */
package app.di.journeys;

import app.journey2.BookingRepository;
import app.journeys.data.CachedJourneyRepository;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ReturnGatewayFactory implements Factory<BookingRepository> {

    private final OpenReturnJourneyModule module;

    private final Provider<CachedJourneyRepository> gatewayProvider;

    private ReturnGatewayFactory(OpenReturnJourneyModule module,
                                 Provider<CachedJourneyRepository> gatewayProvider) {
        this.module = module;
        this.gatewayProvider = gatewayProvider;
    }

    @Override
    public BookingRepository get() {
        // The repository is resolved on each get(); whether instances are shared depends on
        // gatewayProvider.
        return provide(module, gatewayProvider.get());
    }

    public static ReturnGatewayFactory create(OpenReturnJourneyModule module,
                                              Provider<CachedJourneyRepository> gatewayProvider) {
        return new ReturnGatewayFactory(module, gatewayProvider);
    }

    public static BookingRepository provide(OpenReturnJourneyModule instance,
                                            CachedJourneyRepository gateway) {
        // A null from the module method becomes a NullPointerException here.
        return Preconditions.checkNotNullFromProvides(instance.provideOpenReturnJourneyInteractor(gateway));
    }
}
