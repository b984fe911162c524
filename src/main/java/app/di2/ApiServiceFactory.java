package app.di2;

import com.google.gson.Gson;
import com.daltetra.alsa.app.data.api.MiscApi;

/**
 * Each get() builds a new MiscApi from the current gson, client and base URL providers.
 */
public final class ApiServiceFactory implements Oe.d_2<MiscApi> {
  private final ApiModule module;

  private final Oe.g_2<Gson> gsonProvider;

  private final Oe.g_2<okhttp3.OkHttpClient> clientProvider;

  /**
   * Typed as plain String, so the compiler cannot tell this base URL from other String bindings.
   */
  private final Oe.g_2<String> baseUrlProvider;

  private ApiServiceFactory(ApiModule module, Oe.g_2<Gson> gsonProvider,
      Oe.g_2<okhttp3.OkHttpClient> clientProvider, Oe.g_2<String> baseUrlProvider) {
    this.module = module;
    this.gsonProvider = gsonProvider;
    this.clientProvider = clientProvider;
    this.baseUrlProvider = baseUrlProvider;
  }

  @Override
  public MiscApi get() {
    return proxyProvideApiService(module, gsonProvider.get(), clientProvider.get(), baseUrlProvider.get());
  }

  public static ApiServiceFactory create(ApiModule module, Oe.g_2<Gson> gsonProvider,
      Oe.g_2<okhttp3.OkHttpClient> clientProvider, Oe.g_2<String> baseUrlProvider) {
    return new ApiServiceFactory(module, gsonProvider, clientProvider, baseUrlProvider);
  }

  public static MiscApi proxyProvideApiService(ApiModule instance, Gson gson, okhttp3.OkHttpClient client,
      String baseUrl) {
    return Oe.f_2.e(instance.provideApiService(gson, client, baseUrl));
  }
}
