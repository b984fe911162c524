package app.contents;

import dagger.internal.Factory;
import dagger.internal.Provider;
import app.apierror.ApiErrorMapper;
import com.salesforce.marketingcloud.sfmcsdk.components.cache.CacheManager;
import app.provider.MapperFactory;
import com.daltetra.alsa.app.data.api.ContentApi;

/**
 * Nothing is resolved in create(); each get() pulls from all four providers and builds a new
 * ContentsNetService.
 */
public final class ServiceProvider implements Factory<ContentsNetService> {
  /**
   * serviceProvider supplies the ApiErrorMapper, the first constructor argument.
   */
  private final Provider<ApiErrorMapper> serviceProvider;

  private final Provider<ContentApi> clientProvider;

  private final Provider<CacheManager> cacheProvider;

  private final Provider<MapperFactory> mapperProvider;

  private ServiceProvider(Provider<ApiErrorMapper> serviceProvider,
      Provider<ContentApi> clientProvider, Provider<CacheManager> cacheProvider,
      Provider<MapperFactory> mapperProvider) {
    this.serviceProvider = serviceProvider;
    this.clientProvider = clientProvider;
    this.cacheProvider = cacheProvider;
    this.mapperProvider = mapperProvider;
  }

  @Override
  public ContentsNetService get() {
    // Order must match newInstance: error mapper, content API, cache manager, mapper factory.
    // Swapping providers of different types fails to compile.
    return newInstance(serviceProvider.get(), clientProvider.get(), cacheProvider.get(), mapperProvider.get());
  }

  public static ServiceProvider create(Provider<ApiErrorMapper> serviceProvider,
      Provider<ContentApi> clientProvider, Provider<CacheManager> cacheProvider,
      Provider<MapperFactory> mapperProvider) {
    return new ServiceProvider(serviceProvider, clientProvider, cacheProvider, mapperProvider);
  }

  public static ContentsNetService newInstance(ApiErrorMapper apiErrorMapper,
      ContentApi contentApi, CacheManager cacheManager, MapperFactory mapperFactory) {
    return new ContentsNetService(apiErrorMapper, contentApi, cacheManager, mapperFactory);
  }
}
