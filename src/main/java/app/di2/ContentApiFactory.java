/*
 * Supplies the ContentApi built by ApiModule.provideApi3Service from a Gson instance, an
 * HttpLoggingInterceptor and a String base URL, each resolved from its own provider on every
 * get(). The module does the building; this class only gathers the three inputs and rejects a null
 * result.
 */
package app.di2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import okhttp3.logging.HttpLoggingInterceptor;

import com.google.gson.Gson;
import com.daltetra.alsa.app.data.api.ContentApi;

public final class ContentApiFactory implements Factory<ContentApi> {
  private final ApiModule module;

  private final Provider<Gson> gsonProvider;

  private final Provider<HttpLoggingInterceptor> interceptorProvider;

  /**
   * Provider of the String that reaches provideApi3Service as its baseUrl argument.
   */
  private final Provider<String> api3Provider;

  private ContentApiFactory(ApiModule module, Provider<Gson> gsonProvider,
      Provider<HttpLoggingInterceptor> interceptorProvider, Provider<String> api3Provider) {
    this.module = module;
    this.gsonProvider = gsonProvider;
    this.interceptorProvider = interceptorProvider;
    this.api3Provider = api3Provider;
  }

  @Override
  public ContentApi get() {
    // Providers are resolved in the order Gson, interceptor, base URL, matching the parameter
    // order of proxyProvideApi3Service.
    return proxyProvideApi3Service(module, gsonProvider.get(), interceptorProvider.get(), api3Provider.get());
  }

  public static ContentApiFactory create(ApiModule module, Provider<Gson> gsonProvider,
      Provider<HttpLoggingInterceptor> interceptorProvider, Provider<String> api3Provider) {
    return new ContentApiFactory(module, gsonProvider, interceptorProvider, api3Provider);
  }

  public static ContentApi proxyProvideApi3Service(ApiModule instance, Gson gson,
      HttpLoggingInterceptor interceptor, String baseUrl) {
    return Preconditions.checkNotNullFromProvides(instance.provideApi3Service(gson, interceptor, baseUrl));
  }
}
