/*
 * Dagger factory that builds a ContentsNetService from four dependencies: an ApiErrorMapper, a
 * ContentApi, a ContentsMapper and an InterstitialMapper. Each get asks every provider for a value
 * and hands them, in that order, to newInstance, which calls the service constructor. The static
 * create method is the way to obtain the factory, since its constructor is private.
 */
package app.contents;

import dagger.internal.Factory;
import dagger.internal.Provider;
import app.apierror.ApiErrorMapper;
import app.provider.ContentsMapper;
import app.provider.InterstitialMapper;
import com.daltetra.alsa.app.data.api.ContentApi;

public final class ServiceProvider implements Factory<ContentsNetService> {
  /**
   * Supplies the ApiErrorMapper, the first constructor argument; match each field to its argument
   * by its type, not its name.
   */
  private final Provider<ApiErrorMapper> serviceProvider;

  private final Provider<ContentApi> clientProvider;

  private final Provider<ContentsMapper> cacheProvider;

  private final Provider<InterstitialMapper> mapperProvider;

  private ServiceProvider(Provider<ApiErrorMapper> serviceProvider,
      Provider<ContentApi> clientProvider, Provider<ContentsMapper> cacheProvider,
      Provider<InterstitialMapper> mapperProvider) {
    this.serviceProvider = serviceProvider;
    this.clientProvider = clientProvider;
    this.cacheProvider = cacheProvider;
    this.mapperProvider = mapperProvider;
  }

  @Override
  public ContentsNetService get() {
    // All four providers are read on each call, so each new service gets whatever every provider
    // returns at that moment.
    return newInstance(serviceProvider.get(), clientProvider.get(), cacheProvider.get(), mapperProvider.get());
  }

  public static ServiceProvider create(Provider<ApiErrorMapper> serviceProvider,
      Provider<ContentApi> clientProvider, Provider<ContentsMapper> cacheProvider,
      Provider<InterstitialMapper> mapperProvider) {
    return new ServiceProvider(serviceProvider, clientProvider, cacheProvider, mapperProvider);
  }

  public static ContentsNetService newInstance(ApiErrorMapper apiErrorMapper,
      ContentApi contentApi, ContentsMapper cacheManager, InterstitialMapper mapperFactory) {
    return new ContentsNetService(apiErrorMapper, contentApi, cacheManager, mapperFactory);
  }
}
