/*
 * Assembles the OkHttpClient used by ProvideApiRetrofitFactory from five dependencies: an
 * SslSetup, an HttpLoggingInterceptor, an AuthHeaderInterceptor, a TokenInterceptor and a
 * CookieStore. get() resolves all five providers and passes them positionally to the static
 * method, which calls ApiModule.provideOkHttpClient and rejects a null result. Upstream factories
 * supply the first two types, ProvideApiServiceFactory for SslSetup and ProvideConverterFactory
 * for the interceptor.
 */
package app.di2;

import okhttp3.logging.HttpLoggingInterceptor;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import app.cache.CookieStore;
import app.network.auth.AuthHeaderInterceptor;
import app.network.auth.TokenInterceptor;

import com.daltetra.alsa.app.data.api.SslSetup;

import okhttp3.OkHttpClient;

/**
 * Supplies the OkHttpClient from ApiModule.provideOkHttpClient, combining SslSetup, HttpLoggingInterceptor,
 * AuthHeaderInterceptor, TokenInterceptor and CookieStore.
 */
public final class ProvideRepositoryFactory implements Factory<OkHttpClient> {
  private final ApiModule module;

  /**
   * Supplies the SslSetup despite the field name; it becomes the apiService argument.
   */
  private final Provider<SslSetup> apiServiceProvider;

  /**
   * Supplies the HttpLoggingInterceptor, passed on as converter.
   */
  private final Provider<HttpLoggingInterceptor> converterProvider;

  /**
   * Supplies the AuthHeaderInterceptor, passed on as requestMapper.
   */
  private final Provider<AuthHeaderInterceptor> requestMapperProvider;

  /**
   * Supplies the TokenInterceptor, passed on as responseMapper.
   */
  private final Provider<TokenInterceptor> responseMapperProvider;

  /**
   * Supplies the CookieStore, passed on as storeConfig.
   */
  private final Provider<CookieStore> storeConfigProvider;

  private ProvideRepositoryFactory(ApiModule module,
      Provider<SslSetup> apiServiceProvider, Provider<HttpLoggingInterceptor> converterProvider,
      Provider<AuthHeaderInterceptor> requestMapperProvider,
      Provider<TokenInterceptor> responseMapperProvider,
      Provider<CookieStore> storeConfigProvider) {
    this.module = module;
    this.apiServiceProvider = apiServiceProvider;
    this.converterProvider = converterProvider;
    this.requestMapperProvider = requestMapperProvider;
    this.responseMapperProvider = responseMapperProvider;
    this.storeConfigProvider = storeConfigProvider;
  }

  @Override
  public OkHttpClient get() {
    // Each call makes five provider lookups in left-to-right order, SslSetup first and CookieStore
    // last, then one module call; no client is kept.
    return provideRepository(module, apiServiceProvider.get(), converterProvider.get(), requestMapperProvider.get(), responseMapperProvider.get(), storeConfigProvider.get());
  }

  /**
   * All five provider types differ, so a misordered argument here fails to compile rather than
   * swapping values.
   */
  public static ProvideRepositoryFactory create(ApiModule module,
      Provider<SslSetup> apiServiceProvider, Provider<HttpLoggingInterceptor> converterProvider,
      Provider<AuthHeaderInterceptor> requestMapperProvider,
      Provider<TokenInterceptor> responseMapperProvider,
      Provider<CookieStore> storeConfigProvider) {
    return new ProvideRepositoryFactory(module, apiServiceProvider, converterProvider, requestMapperProvider, responseMapperProvider, storeConfigProvider);
  }

  public static OkHttpClient provideRepository(ApiModule instance, SslSetup apiService,
      HttpLoggingInterceptor converter, AuthHeaderInterceptor requestMapper,
      TokenInterceptor responseMapper, CookieStore storeConfig) {
    // A null OkHttpClient from provideOkHttpClient raises NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideOkHttpClient(apiService, converter, requestMapper, responseMapper, storeConfig));
  }
}
