package app.di2;

import okhttp3.logging.HttpLoggingInterceptor;
import Oe.d_2;
import Oe.f_2;
import Oe.g_2;

import app.cache.CookieStore;
import app.network.auth.AuthHeaderInterceptor;
import app.network.auth.TokenInterceptor;

import com.daltetra.alsa.app.data.api.SslSetup;

import okhttp3.OkHttpClient;

/**
 * Supplies the OkHttpClient from ApiModule.provideOkHttpClient, combining SslSetup, HttpLoggingInterceptor,
 * AuthHeaderInterceptor, TokenInterceptor and CookieStore.
 */
public final class ProvideRepositoryFactory implements d_2<OkHttpClient> {
  private final ApiModule module;

  /**
   * Each provider is identified by its type parameter, not its field name. This one yields
   * SslSetup.
   */
  private final g_2<SslSetup> apiServiceProvider;

  private final g_2<HttpLoggingInterceptor> converterProvider;

  private final g_2<AuthHeaderInterceptor> requestMapperProvider;

  private final g_2<TokenInterceptor> responseMapperProvider;

  private final g_2<CookieStore> storeConfigProvider;

  private ProvideRepositoryFactory(ApiModule module,
      g_2<SslSetup> apiServiceProvider, g_2<HttpLoggingInterceptor> converterProvider,
      g_2<AuthHeaderInterceptor> requestMapperProvider,
      g_2<TokenInterceptor> responseMapperProvider,
      g_2<CookieStore> storeConfigProvider) {
    this.module = module;
    this.apiServiceProvider = apiServiceProvider;
    this.converterProvider = converterProvider;
    this.requestMapperProvider = requestMapperProvider;
    this.responseMapperProvider = responseMapperProvider;
    this.storeConfigProvider = storeConfigProvider;
  }

  /**
   * All five providers are read on each call, in argument order. An exception from any of them
   * stops the build before provideOkHttpClient runs.
   */
  @Override
  public OkHttpClient get() {
    return provideRepository(module, apiServiceProvider.get(), converterProvider.get(), requestMapperProvider.get(), responseMapperProvider.get(), storeConfigProvider.get());
  }

  public static ProvideRepositoryFactory create(ApiModule module,
      g_2<SslSetup> apiServiceProvider, g_2<HttpLoggingInterceptor> converterProvider,
      g_2<AuthHeaderInterceptor> requestMapperProvider,
      g_2<TokenInterceptor> responseMapperProvider,
      g_2<CookieStore> storeConfigProvider) {
    return new ProvideRepositoryFactory(module, apiServiceProvider, converterProvider, requestMapperProvider, responseMapperProvider, storeConfigProvider);
  }

  /**
   * Arguments must stay in the order provideOkHttpClient declares them.
   */
  public static OkHttpClient provideRepository(ApiModule instance, SslSetup apiService,
      HttpLoggingInterceptor converter, AuthHeaderInterceptor requestMapper,
      TokenInterceptor responseMapper, CookieStore storeConfig) {
    return f_2.e(instance.provideOkHttpClient(apiService, converter, requestMapper, responseMapper, storeConfig));
  }
}
