/*
 * Supplies a JourneyRepository by passing the OpenReturnJourneyRepository from its provider to
 * OpenReturnJourneyModule.provideOpenReturnJourneySearch. OutboundJourneyModule has the matching
 * provideSecondRouteGateway, which returns the same repository unchanged.
 */
package app.di.journeys;

import app.journey2.JourneyRepository;
import app.journeys.data.OpenReturnJourneyRepository;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ReturnSecondGatewayFactory implements Factory<JourneyRepository> {

    private final OpenReturnJourneyModule module;

    private final Provider<OpenReturnJourneyRepository> gatewayProvider;

    private ReturnSecondGatewayFactory(
            OpenReturnJourneyModule module,
            Provider<OpenReturnJourneyRepository> gatewayProvider) {
        this.module = module;
        this.gatewayProvider = gatewayProvider;
    }

    @Override
    public JourneyRepository get() {
        // The provider is queried on each get(), so this factory holds no repository itself.
        return provide(module, gatewayProvider.get());
    }

    public static ReturnSecondGatewayFactory create(
            OpenReturnJourneyModule module,
            Provider<OpenReturnJourneyRepository> gatewayProvider) {
        return new ReturnSecondGatewayFactory(module, gatewayProvider);
    }

    public static JourneyRepository provide(OpenReturnJourneyModule instance,
                                            OpenReturnJourneyRepository gateway) {
        // Throws a NullPointerException if the module method returns null.
        return Preconditions.checkNotNullFromProvides(instance.provideOpenReturnJourneySearch(gateway));
    }
}
