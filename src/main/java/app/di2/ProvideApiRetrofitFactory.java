package app.di2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import com.google.gson.Gson;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

/**
 * Supplies the Retrofit from ApiModule.provideRetrofitBuilder, using Gson, an OkHttpClient and a
 * base URL string.
 */
public final class ProvideApiRetrofitFactory implements Factory<Retrofit> {
  private final ApiModule module;

  private final Provider<Gson> gsonProvider;

  /**
   * Supplies the OkHttpClient handed to provideRetrofitBuilder; ProvideRepositoryFactory produces
   * this same type.
   */
  private final Provider<OkHttpClient> repositoryProvider;

  /**
   * Passed on as baseUrl. Any String factory fits this slot by type, so only the wiring at
   * create() decides which value the Retrofit gets.
   */
  private final Provider<String> stringProvider;

  private ProvideApiRetrofitFactory(ApiModule module, Provider<Gson> gsonProvider,
      Provider<OkHttpClient> repositoryProvider, Provider<String> stringProvider) {
    this.module = module;
    this.gsonProvider = gsonProvider;
    this.repositoryProvider = repositoryProvider;
    this.stringProvider = stringProvider;
  }

  /**
   * Resolves Gson, then the client, then the String on each call and keeps none of them; a fresh
   * provideRetrofitBuilder call runs every time.
   */
  @Override
  public Retrofit get() {
    return provideApiRetrofit(module, gsonProvider.get(), repositoryProvider.get(), stringProvider.get());
  }

  public static ProvideApiRetrofitFactory create(ApiModule module, Provider<Gson> gsonProvider,
      Provider<OkHttpClient> repositoryProvider, Provider<String> stringProvider) {
    return new ProvideApiRetrofitFactory(module, gsonProvider, repositoryProvider, stringProvider);
  }

  public static Retrofit provideApiRetrofit(ApiModule instance, Gson gson,
      OkHttpClient repository, String baseUrl) {
    // A null Retrofit from the module method raises NullPointerException here rather than being
    // injected.
    return Preconditions.checkNotNullFromProvides(instance.provideRetrofitBuilder(gson, repository, baseUrl));
  }
}
