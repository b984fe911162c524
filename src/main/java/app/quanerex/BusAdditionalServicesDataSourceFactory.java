/*
 * Dagger factory for BusAdditionalServicesDataSource. It holds one Provider for each of the eight
 * constructor dependencies, and on every get() it asks each provider for a value and builds a new
 * data source from them. The static create method is the only way to get a factory, since the
 * constructor is private. The static newInstance builds a data source from plain values and does
 * not use any providers.
 */
package app.quanerex;

import dagger.internal.Factory;
import javax.inject.Provider;

import app.additionalservices.mappers.AdditionalServiceMapper;
import app.additionalservices.mappers.AdditionalServicesResponseMapper;
import app.additionalservices.mappers.ChangesMapper;
import app.additionalservices.mappers.RequestParamsMapper;
import app.additionalservices.mappers.TokenServiceMapper;
import app.apierror.ApiErrorMapper;

import com.daltetra.alsa.app.data.api.AlsaApiService;
import com.daltetra.alsa.modules.additionalservices.seats.data.api.models.mappers.ApiSeatModelMapper;

public final class BusAdditionalServicesDataSourceFactory implements Factory<BusAdditionalServicesDataSource> {
  /**
   * Despite its name, this supplies the ApiErrorMapper that the data source passes to its
   * BaseNetService superclass.
   */
  private final Provider<ApiErrorMapper> netServiceProvider;

  private final Provider<AlsaApiService> apiServiceProvider;

  private final Provider<AdditionalServicesResponseMapper> aggregateMapperProvider;

  private final Provider<AdditionalServiceMapper> additionalServiceMapperProvider;

  private final Provider<TokenServiceMapper> tokenServiceMapperProvider;

  private final Provider<ApiSeatModelMapper> seatTypeMapperProvider;

  private final Provider<RequestParamsMapper> changesRequestMapperProvider;

  private final Provider<ChangesMapper> changesMapperProvider;

  /**
   * Private, so factories are built only through create. The providers are stored as given and are
   * not called until get() runs.
   */
  private BusAdditionalServicesDataSourceFactory(
      Provider<ApiErrorMapper> netServiceProvider,
      Provider<AlsaApiService> apiServiceProvider,
      Provider<AdditionalServicesResponseMapper> aggregateMapperProvider,
      Provider<AdditionalServiceMapper> additionalServiceMapperProvider,
      Provider<TokenServiceMapper> tokenServiceMapperProvider,
      Provider<ApiSeatModelMapper> seatTypeMapperProvider,
      Provider<RequestParamsMapper> changesRequestMapperProvider,
      Provider<ChangesMapper> changesMapperProvider) {
    this.netServiceProvider = netServiceProvider;
    this.apiServiceProvider = apiServiceProvider;
    this.aggregateMapperProvider = aggregateMapperProvider;
    this.additionalServiceMapperProvider = additionalServiceMapperProvider;
    this.tokenServiceMapperProvider = tokenServiceMapperProvider;
    this.seatTypeMapperProvider = seatTypeMapperProvider;
    this.changesRequestMapperProvider = changesRequestMapperProvider;
    this.changesMapperProvider = changesMapperProvider;
  }

  /**
   * Every call makes a new data source. Whether its dependencies are shared between calls depends
   * on how each provider is bound, because every provider is asked again on each call.
   */
  @Override
  public BusAdditionalServicesDataSource get() {
    return newInstance(netServiceProvider.get(), apiServiceProvider.get(), aggregateMapperProvider.get(), additionalServiceMapperProvider.get(), tokenServiceMapperProvider.get(), seatTypeMapperProvider.get(), changesRequestMapperProvider.get(), changesMapperProvider.get());
  }

  /**
   * Takes the providers in the same order as the constructor parameters they feed, with the
   * error-mapper provider first.
   */
  public static BusAdditionalServicesDataSourceFactory create(
      Provider<ApiErrorMapper> netServiceProvider,
      Provider<AlsaApiService> apiServiceProvider,
      Provider<AdditionalServicesResponseMapper> aggregateMapperProvider,
      Provider<AdditionalServiceMapper> additionalServiceMapperProvider,
      Provider<TokenServiceMapper> tokenServiceMapperProvider,
      Provider<ApiSeatModelMapper> seatTypeMapperProvider,
      Provider<RequestParamsMapper> changesRequestMapperProvider,
      Provider<ChangesMapper> changesMapperProvider) {
    return new BusAdditionalServicesDataSourceFactory(netServiceProvider, apiServiceProvider, aggregateMapperProvider, additionalServiceMapperProvider, tokenServiceMapperProvider, seatTypeMapperProvider, changesRequestMapperProvider, changesMapperProvider);
  }

  /**
   * Passes its arguments on in the exact order of the data source constructor. If a dependency is
   * added to or reordered in that constructor, this method, get(), create and the fields must all
   * change with it.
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
