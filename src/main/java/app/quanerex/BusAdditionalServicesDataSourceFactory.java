package app.quanerex;

import Oe.d_2;
import Oe.g_2;

import app.additionalservices.mappers.AdditionalServiceMapper;
import app.additionalservices.mappers.AdditionalServicesResponseMapper;
import app.additionalservices.mappers.ChangesMapper;
import app.additionalservices.mappers.RequestParamsMapper;
import app.additionalservices.mappers.TokenServiceMapper;
import app.apierror.ApiErrorMapper;

import com.daltetra.alsa.app.data.api.AlsaApiService;
import com.daltetra.alsa.modules.additionalservices.seats.data.api.models.mappers.ApiSeatModelMapper;

/**
 * Builds BusAdditionalServicesDataSource from eight providers. It caches nothing, so every get()
 * returns a new data source.
 */
public final class BusAdditionalServicesDataSourceFactory implements d_2<BusAdditionalServicesDataSource> {
  private final g_2<ApiErrorMapper> netServiceProvider;

  private final g_2<AlsaApiService> apiServiceProvider;

  private final g_2<AdditionalServicesResponseMapper> aggregateMapperProvider;

  private final g_2<AdditionalServiceMapper> additionalServiceMapperProvider;

  private final g_2<TokenServiceMapper> tokenServiceMapperProvider;

  private final g_2<ApiSeatModelMapper> seatTypeMapperProvider;

  private final g_2<RequestParamsMapper> changesRequestMapperProvider;

  private final g_2<ChangesMapper> changesMapperProvider;

  /**
   * The constructor is private, so instances come only from create.
   */
  private BusAdditionalServicesDataSourceFactory(
      g_2<ApiErrorMapper> netServiceProvider,
      g_2<AlsaApiService> apiServiceProvider,
      g_2<AdditionalServicesResponseMapper> aggregateMapperProvider,
      g_2<AdditionalServiceMapper> additionalServiceMapperProvider,
      g_2<TokenServiceMapper> tokenServiceMapperProvider,
      g_2<ApiSeatModelMapper> seatTypeMapperProvider,
      g_2<RequestParamsMapper> changesRequestMapperProvider,
      g_2<ChangesMapper> changesMapperProvider) {
    this.netServiceProvider = netServiceProvider;
    this.apiServiceProvider = apiServiceProvider;
    this.aggregateMapperProvider = aggregateMapperProvider;
    this.additionalServiceMapperProvider = additionalServiceMapperProvider;
    this.tokenServiceMapperProvider = tokenServiceMapperProvider;
    this.seatTypeMapperProvider = seatTypeMapperProvider;
    this.changesRequestMapperProvider = changesRequestMapperProvider;
    this.changesMapperProvider = changesMapperProvider;
  }

  @Override
  public BusAdditionalServicesDataSource get() {
    // Each provider is read again on every call, in the parameter order of newInstance.
    // netServiceProvider supplies the ApiErrorMapper.
    return newInstance(netServiceProvider.get(), apiServiceProvider.get(), aggregateMapperProvider.get(), additionalServiceMapperProvider.get(), tokenServiceMapperProvider.get(), seatTypeMapperProvider.get(), changesRequestMapperProvider.get(), changesMapperProvider.get());
  }

  /**
   * create only stores the providers. Nothing is resolved until get() is called.
   */
  public static BusAdditionalServicesDataSourceFactory create(
      g_2<ApiErrorMapper> netServiceProvider,
      g_2<AlsaApiService> apiServiceProvider,
      g_2<AdditionalServicesResponseMapper> aggregateMapperProvider,
      g_2<AdditionalServiceMapper> additionalServiceMapperProvider,
      g_2<TokenServiceMapper> tokenServiceMapperProvider,
      g_2<ApiSeatModelMapper> seatTypeMapperProvider,
      g_2<RequestParamsMapper> changesRequestMapperProvider,
      g_2<ChangesMapper> changesMapperProvider) {
    return new BusAdditionalServicesDataSourceFactory(netServiceProvider, apiServiceProvider, aggregateMapperProvider, additionalServiceMapperProvider, tokenServiceMapperProvider, seatTypeMapperProvider, changesRequestMapperProvider, changesMapperProvider);
  }

  /**
   * Accepts dependencies that are already resolved. The two mappers are passed unwrapped, because
   * the data source constructor wraps them in ListMapper itself.
   */
  public static BusAdditionalServicesDataSource newInstance(ApiErrorMapper apiErrorMapper,
                                                            AlsaApiService apiService,
                                                            AdditionalServicesResponseMapper aggregateMapper,
                                                            AdditionalServiceMapper additionalServiceMapper,
                                                            TokenServiceMapper tokenServiceMapper,
                                                            ApiSeatModelMapper seatTypeMapper,
                                                            RequestParamsMapper changesRequestMapper,
                                                            ChangesMapper changesMapper) {
    return new BusAdditionalServicesDataSource(apiErrorMapper, apiService, aggregateMapper, additionalServiceMapper, tokenServiceMapper, seatTypeMapper, changesRequestMapper, changesMapper);
  }
}
