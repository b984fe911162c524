package app.di2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import com.daltetra.alsa.app.data.api.AlsaApiService;

import retrofit2.Retrofit;

/**
 * Supplies the AlsaApiService that ApiModule.provideCoreApi builds from a Retrofit.
 */
public final class ProvideApiClientFactory implements Factory<AlsaApiService> {
  private final ApiModule module;

  private final Provider<Retrofit> apiRetrofitProvider;

  private ProvideApiClientFactory(ApiModule module,
      Provider<Retrofit> apiRetrofitProvider) {
    this.module = module;
    this.apiRetrofitProvider = apiRetrofitProvider;
  }

  /**
   * Reads the Retrofit provider on every call, so whether instances are shared depends on that
   * provider.
   */
  @Override
  public AlsaApiService get() {
    return provideApiClient(module, apiRetrofitProvider.get());
  }

  /**
   * Only stores the module and provider. Nothing is read until get() runs.
   */
  public static ProvideApiClientFactory create(ApiModule module,
      Provider<Retrofit> apiRetrofitProvider) {
    return new ProvideApiClientFactory(module, apiRetrofitProvider);
  }

  public static AlsaApiService provideApiClient(ApiModule instance, Retrofit apiRetrofit) {
    return Preconditions.checkNotNullFromProvides(instance.provideCoreApi(apiRetrofit));
  }
}
