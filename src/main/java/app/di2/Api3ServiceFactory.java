package app.di2;

import okhttp3.logging.HttpLoggingInterceptor;

import com.google.gson.Gson;
import com.daltetra.alsa.app.data.api.ContentApi;

/**
 * Resolves gson, interceptor and base URL on every get(); each call builds a new ContentApi.
 */
public final class Api3ServiceFactory implements Oe.d_2<ContentApi> {
  private final ApiModule module;

  private final Oe.g_2<Gson> gsonProvider;

  private final Oe.g_2<HttpLoggingInterceptor> interceptorProvider;

  /**
   * Typed as plain String, so any String provider compiles here; wiring must supply the api3 base
   * URL.
   */
  private final Oe.g_2<String> api3Provider;

  private Api3ServiceFactory(ApiModule module, Oe.g_2<Gson> gsonProvider,
      Oe.g_2<HttpLoggingInterceptor> interceptorProvider, Oe.g_2<String> api3Provider) {
    this.module = module;
    this.gsonProvider = gsonProvider;
    this.interceptorProvider = interceptorProvider;
    this.api3Provider = api3Provider;
  }

  @Override
  public ContentApi get() {
    return proxyProvideApi3Service(module, gsonProvider.get(), interceptorProvider.get(), api3Provider.get());
  }

  public static Api3ServiceFactory create(ApiModule module, Oe.g_2<Gson> gsonProvider,
      Oe.g_2<HttpLoggingInterceptor> interceptorProvider, Oe.g_2<String> api3Provider) {
    return new Api3ServiceFactory(module, gsonProvider, interceptorProvider, api3Provider);
  }

  public static ContentApi proxyProvideApi3Service(ApiModule instance, Gson gson,
      HttpLoggingInterceptor interceptor, String baseUrl) {
    return Oe.f_2.e(instance.provideApi3Service(gson, interceptor, baseUrl));
  }
}
