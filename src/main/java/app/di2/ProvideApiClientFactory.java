package app.di2;

import Oe.d_2;
import Oe.f_2;
import Oe.g_2;

import com.daltetra.alsa.app.data.api.AlsaApiService;

import retrofit2.Retrofit;

/**
 * Supplies the AlsaApiService that ApiModule.provideCoreApi builds from a Retrofit.
 */
public final class ProvideApiClientFactory implements d_2<AlsaApiService> {
  private final ApiModule module;

  private final g_2<Retrofit> apiRetrofitProvider;

  private ProvideApiClientFactory(ApiModule module,
      g_2<Retrofit> apiRetrofitProvider) {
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
      g_2<Retrofit> apiRetrofitProvider) {
    return new ProvideApiClientFactory(module, apiRetrofitProvider);
  }

  public static AlsaApiService provideApiClient(ApiModule instance, Retrofit apiRetrofit) {
    return f_2.e(instance.provideCoreApi(apiRetrofit));
  }
}
