package ticket;

import app.apierror.ApiErrorMapper;
import app.itinerary.mapping.ItineraryListMapper;
import app.itinerary.mapping.ItineraryPointInfo;

import com.daltetra.alsa.app.data.api.AlsaApiService;

import Oe.d_2;
import Oe.g_2;

/**
 * Instances come only from create, because the constructor is private.
 */
public final class TicketNetServiceFactory implements d_2<TicketNetService> {
    private final g_2<ApiErrorMapper> configProvider;
    private final g_2<AlsaApiService> apiProvider;
    private final g_2<ItineraryPointInfo> sourceProvider;
    private final g_2<ItineraryListMapper> mapperProvider;

    private TicketNetServiceFactory(g_2<ApiErrorMapper> configProvider,
                                    g_2<AlsaApiService> apiProvider,
                                    g_2<ItineraryPointInfo> sourceProvider,
                                    g_2<ItineraryListMapper> mapperProvider) {
        this.configProvider = configProvider;
        this.apiProvider = apiProvider;
        this.sourceProvider = sourceProvider;
        this.mapperProvider = mapperProvider;
    }

    public static TicketNetServiceFactory create(g_2<ApiErrorMapper> configProvider,
                                                 g_2<AlsaApiService> apiProvider,
                                                 g_2<ItineraryPointInfo> sourceProvider,
                                                 g_2<ItineraryListMapper> mapperProvider) {
        return new TicketNetServiceFactory(configProvider, apiProvider, sourceProvider, mapperProvider);
    }

    /**
     * Lets callers build the service from ready objects instead of providers. The arguments are
     * passed in the order the TicketNetService constructor expects.
     */
    public static TicketNetService newInstance(ApiErrorMapper errrorMapper,
                                               AlsaApiService api,
                                               ItineraryPointInfo source,
                                               ItineraryListMapper mapper) {
        return new TicketNetService(errrorMapper, api, source, mapper);
    }

    /**
     * Every call builds a new TicketNetService from whatever the four providers return at that
     * moment.
     */
    @Override
    public TicketNetService get() {
        return newInstance(configProvider.get(), apiProvider.get(), sourceProvider.get(), mapperProvider.get());
    }
}
