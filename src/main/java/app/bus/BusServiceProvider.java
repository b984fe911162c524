/*
 * Dagger factory that builds BusService from eight injected providers. create only stores the
 * providers. get asks each provider for a value at call time and hands the values to provide,
 * which calls the BusService constructor directly. Each get call therefore builds a new
 * BusService. Whether its dependencies are shared depends on how the providers themselves are
 * scoped.
 */
package app.bus;

import dagger.internal.Factory;
import javax.inject.Provider;

import app.bus.mapper.BusMapper;
import app.bus.mapper.CacheMapper;
import app.bus.mapper.SeatsMapper;

import app.apierror.ApiErrorMapper;

import com.daltetra.alsa.app.data.api.AlsaApiService;
import com.daltetra.alsa.modules.additionalservices.bus.domain.models.OutgoingBusModel;
import com.daltetra.alsa.modules.additionalservices.bus.domain.models.ReturnBusModel;
import com.daltetra.alsa.modules.additionalservices.seats.data.api.models.mappers.ApiRequestSetSeats;
import com.daltetra.alsa.modules.additionalservices.seats.data.api.models.mappers.ApiSeatModelListMapper;

public final class BusServiceProvider implements Factory<BusService> {
    /**
     * Arguments are forwarded by position in get and provide, so this order must stay aligned with
     * the BusService constructor's parameter order.
     */
    private final Provider<ApiErrorMapper> netService;
    private final Provider<AlsaApiService> api;
    private final Provider<ApiRequestSetSeats> seatsRequest;
    private final Provider<BusMapper<OutgoingBusModel>> outgoingMapper;
    private final Provider<BusMapper<ReturnBusModel>> returnMapper;
    private final Provider<SeatsMapper> busMapper;
    private final Provider<CacheMapper> cache;
    private final Provider<ApiSeatModelListMapper> seatMapper;


    /**
     * Private so that instances come only from create.
     */
    private BusServiceProvider(
            Provider<ApiErrorMapper> netService,
            Provider<AlsaApiService> api,
            Provider<ApiRequestSetSeats> seatsRequest,
            Provider<BusMapper<OutgoingBusModel>> outgoingMapper,
            Provider<BusMapper<ReturnBusModel>> returnMapper, Provider<SeatsMapper> busMapper,
            Provider<CacheMapper> cache, Provider<ApiSeatModelListMapper> seatMapper) {
        this.netService = netService;
        this.api = api;
        this.seatsRequest = seatsRequest;
        this.outgoingMapper = outgoingMapper;
        this.returnMapper = returnMapper;
        this.busMapper = busMapper;
        this.cache = cache;
        this.seatMapper = seatMapper;
    }

    public static BusServiceProvider create(
            Provider<ApiErrorMapper> netService,
            Provider<AlsaApiService> api,
            Provider<ApiRequestSetSeats> seatsRequest,
            Provider<BusMapper<OutgoingBusModel>> outgoingMapper,
            Provider<BusMapper<ReturnBusModel>> returnMapper, Provider<SeatsMapper> busMapper,
            Provider<CacheMapper> cache, Provider<ApiSeatModelListMapper> seatMapper) {
        return new BusServiceProvider(
                netService, api, seatsRequest, outgoingMapper, returnMapper, busMapper, cache, seatMapper);
    }

    /**
     * Static so a BusService can be built from ready values without wrapping each one in a
     * provider.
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
        // Providers are resolved here on every call, not in create, so each get may receive new
        // dependency instances.
        return provide(netService.get(), api.get(), seatsRequest.get(), outgoingMapper.get(), returnMapper.get(),
                busMapper.get(), cache.get(), seatMapper.get());
    }
}
