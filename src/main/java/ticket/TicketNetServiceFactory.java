/*
 * Builds TicketNetService objects for Dagger from four providers. create is the only way to obtain
 * a factory, because the constructor is private. get then pulls one value from each provider on
 * every call and passes them, in constructor order, to newInstance, so each get yields a new
 * service. newInstance can also be called directly with ready-made dependencies, skipping the
 * providers.
 */
package ticket;

import app.apierror.ApiErrorMapper;
import app.itinerary.mapping.ItineraryListMapper;
import app.itinerary.mapping.ItineraryPointInfo;

import com.daltetra.alsa.app.data.api.AlsaApiService;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class TicketNetServiceFactory implements Factory<TicketNetService> {
    private final Provider<ApiErrorMapper> configProvider;
    private final Provider<AlsaApiService> apiProvider;
    private final Provider<ItineraryPointInfo> sourceProvider;
    private final Provider<ItineraryListMapper> mapperProvider;

    private TicketNetServiceFactory(Provider<ApiErrorMapper> configProvider,
                                    Provider<AlsaApiService> apiProvider,
                                    Provider<ItineraryPointInfo> sourceProvider,
                                    Provider<ItineraryListMapper> mapperProvider) {
        this.configProvider = configProvider;
        this.apiProvider = apiProvider;
        this.sourceProvider = sourceProvider;
        this.mapperProvider = mapperProvider;
    }

    public static TicketNetServiceFactory create(Provider<ApiErrorMapper> configProvider,
                                                 Provider<AlsaApiService> apiProvider,
                                                 Provider<ItineraryPointInfo> sourceProvider,
                                                 Provider<ItineraryListMapper> mapperProvider) {
        return new TicketNetServiceFactory(configProvider, apiProvider, sourceProvider, mapperProvider);
    }

    /**
     * Static, so code that already holds the four dependencies can build the service without a
     * factory instance.
     */
    public static TicketNetService newInstance(ApiErrorMapper errrorMapper,
                                               AlsaApiService api,
                                               ItineraryPointInfo source,
                                               ItineraryListMapper mapper) {
        return new TicketNetService(errrorMapper, api, source, mapper);
    }

    @Override
    public TicketNetService get() {
        // Providers are read here rather than in create, so whatever each provider returns at call
        // time is what the new service receives.
        return newInstance(configProvider.get(), apiProvider.get(), sourceProvider.get(), mapperProvider.get());
    }
}
