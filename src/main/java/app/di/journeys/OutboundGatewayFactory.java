/*
 * Exposes the CachedJourneyRepository as an app.journey2.BookingRepository by passing it through
 * OutboundJourneyModule.provideRouteGateway, which returns the same object under the interface
 * type. This BookingRepository is a different type from the repository.BookingRepository used by
 * PersistPassengerUseCase.
 */
package app.di.journeys;

import app.journey2.BookingRepository;
import app.journeys.data.CachedJourneyRepository;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class OutboundGatewayFactory implements Factory<BookingRepository> {

    private final OutboundJourneyModule module;

    private final Provider<CachedJourneyRepository> gatewayProvider;

    private OutboundGatewayFactory(OutboundJourneyModule module,
                                   Provider<CachedJourneyRepository> gatewayProvider) {
        this.module = module;
        this.gatewayProvider = gatewayProvider;
    }

    @Override
    public BookingRepository get() {
        // Each get() asks the provider again; whether that yields the same repository depends on
        // the provider.
        return provide(module, gatewayProvider.get());
    }

    public static OutboundGatewayFactory create(OutboundJourneyModule module,
                                                Provider<CachedJourneyRepository> gatewayProvider) {
        return new OutboundGatewayFactory(module, gatewayProvider);
    }

    public static BookingRepository provide(OutboundJourneyModule instance,
                                            CachedJourneyRepository gateway) {
        // Throws a NullPointerException if the provider gave null, because provideRouteGateway
        // hands its argument straight back.
        return Preconditions.checkNotNullFromProvides(instance.provideRouteGateway(gateway));
    }
}
