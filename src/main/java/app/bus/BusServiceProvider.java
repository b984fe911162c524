package app.bus;

import Oe.d_2;
import Oe.g_2;

import app.bus.mapper.BusMapper;
import app.bus.mapper.CacheMapper;
import app.bus.mapper.SeatsMapper;

import app.apierror.ApiErrorMapper;

import com.daltetra.alsa.app.data.api.AlsaApiService;
import com.daltetra.alsa.modules.additionalservices.bus.domain.models.OutgoingBusModel;
import com.daltetra.alsa.modules.additionalservices.bus.domain.models.ReturnBusModel;
import com.daltetra.alsa.modules.additionalservices.seats.data.api.models.mappers.ApiRequestSetSeats;
import com.daltetra.alsa.modules.additionalservices.seats.data.api.models.mappers.ApiSeatModelListMapper;

/**
 * Builds a new BusService on each get(), calling get() on all eight injected dependencies at that
 * moment.
 */
public final class BusServiceProvider implements d_2<BusService> {
    private final g_2<ApiErrorMapper> netService;
    private final g_2<AlsaApiService> api;
    private final g_2<ApiRequestSetSeats> seatsRequest;
    private final g_2<BusMapper<OutgoingBusModel>> outgoingMapper;
    private final g_2<BusMapper<ReturnBusModel>> returnMapper;
    private final g_2<SeatsMapper> busMapper;
    private final g_2<CacheMapper> cache;
    private final g_2<ApiSeatModelListMapper> seatMapper;


    private BusServiceProvider(
            g_2<ApiErrorMapper> netService,
            g_2<AlsaApiService> api,
            g_2<ApiRequestSetSeats> seatsRequest,
            g_2<BusMapper<OutgoingBusModel>> outgoingMapper,
            g_2<BusMapper<ReturnBusModel>> returnMapper, g_2<SeatsMapper> busMapper,
            g_2<CacheMapper> cache, g_2<ApiSeatModelListMapper> seatMapper) {
        this.netService = netService;
        this.api = api;
        this.seatsRequest = seatsRequest;
        this.outgoingMapper = outgoingMapper;
        this.returnMapper = returnMapper;
        this.busMapper = busMapper;
        this.cache = cache;
        this.seatMapper = seatMapper;
    }

    /**
     * Only stores the dependency holders; none of them is resolved until get() is called.
     */
    public static BusServiceProvider create(
            g_2<ApiErrorMapper> netService,
            g_2<AlsaApiService> api,
            g_2<ApiRequestSetSeats> seatsRequest,
            g_2<BusMapper<OutgoingBusModel>> outgoingMapper,
            g_2<BusMapper<ReturnBusModel>> returnMapper, g_2<SeatsMapper> busMapper,
            g_2<CacheMapper> cache, g_2<ApiSeatModelListMapper> seatMapper) {
        return new BusServiceProvider(
                netService, api, seatsRequest, outgoingMapper, returnMapper, busMapper, cache, seatMapper);
    }

    /**
     * Arguments follow the BusService constructor order. This can be called directly to build a
     * service from ready instances, without holders.
     */
    public static BusService provide(ApiErrorMapper netService,
                                     AlsaApiService api,
                                     ApiRequestSetSeats seatsRequest,
                                     BusMapper<OutgoingBusModel> outgoingMapper,
                                     BusMapper<ReturnBusModel> returnMapper,
                                     SeatsMapper busMapper,
                                     CacheMapper cache,
                                     ApiSeatModelListMapper seatMapper) {
        return new BusService(netService, api, seatsRequest, outgoingMapper, returnMapper, busMapper,
                cache, seatMapper);
    }

    @Override
    public BusService get() {
        // Resolves all dependencies again on every call and returns a new BusService each time; no
        // service instance is kept by this provider.
        return provide(netService.get(), api.get(), seatsRequest.get(), outgoingMapper.get(), returnMapper.get(),
                busMapper.get(), cache.get(), seatMapper.get());
    }
}
