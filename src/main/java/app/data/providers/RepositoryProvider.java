/*
 * Dagger factory that builds a NetworkPointsRepository from an error mapper, an API service and a
 * model mapper. Each get() resolves all three providers and creates a new repository through
 * newInstance, so callers that need one shared repository must get it from elsewhere.
 */
package app.data.providers;

import dagger.internal.Factory;
import dagger.internal.Provider;

import app.apierror.ApiErrorMapper;
import app.common.singleton.ModelMapper;
import com.daltetra.alsa.app.data.api.AlsaApiService;

/**
 * dataSourceProvider holds the ApiErrorMapper despite its name. mapperProvider holds the
 * ModelMapper.
 */
public final class RepositoryProvider implements Factory<NetworkPointsRepository> {
  private final Provider<ApiErrorMapper> dataSourceProvider;

  private final Provider<AlsaApiService> apiProvider;

  private final Provider<ModelMapper> mapperProvider;

  private RepositoryProvider(
      Provider<ApiErrorMapper> dataSourceProvider,
      Provider<AlsaApiService> apiProvider,
      Provider<ModelMapper> mapperProvider) {
    this.dataSourceProvider = dataSourceProvider;
    this.apiProvider = apiProvider;
    this.mapperProvider = mapperProvider;
  }

  public static RepositoryProvider create(
      Provider<ApiErrorMapper> dataSourceProvider,
      Provider<AlsaApiService> apiProvider,
      Provider<ModelMapper> mapperProvider) {
    return new RepositoryProvider(dataSourceProvider, apiProvider, mapperProvider);
  }

  /**
   * The parameter order matches the NetworkPointsRepository constructor: error mapper, API
   * service, model mapper.
   */
  public static NetworkPointsRepository newInstance(
      ApiErrorMapper dataSource, AlsaApiService api, ModelMapper mapper) {
    return new NetworkPointsRepository(dataSource, api, mapper);
  }

  @Override
  public NetworkPointsRepository get() {
    // The three dependencies are resolved left to right on every call.
    return newInstance(dataSourceProvider.get(), apiProvider.get(), mapperProvider.get());
  }
}
