package app.di2;

import Oe.d_2;
import Oe.f_2;
import Oe.g_2;

import com.google.gson.Gson;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

/**
 * Supplies the Retrofit from ApiModule.provideRetrofitBuilder, using Gson, an OkHttpClient and a
 * base URL string.
 */
public final class ProvideApiRetrofitFactory implements d_2<Retrofit> {
  private final ApiModule module;

  private final g_2<Gson> gsonProvider;

  private final g_2<OkHttpClient> repositoryProvider;

  /**
   * A plain String binding. It must be wired to whichever String is meant as baseUrl, since the
   * type cannot tell String factories apart.
   */
  private final g_2<String> stringProvider;

  private ProvideApiRetrofitFactory(ApiModule module, g_2<Gson> gsonProvider,
      g_2<OkHttpClient> repositoryProvider, g_2<String> stringProvider) {
    this.module = module;
    this.gsonProvider = gsonProvider;
    this.repositoryProvider = repositoryProvider;
    this.stringProvider = stringProvider;
  }

  @Override
  public Retrofit get() {
    return provideApiRetrofit(module, gsonProvider.get(), repositoryProvider.get(), stringProvider.get());
  }

  public static ProvideApiRetrofitFactory create(ApiModule module, g_2<Gson> gsonProvider,
      g_2<OkHttpClient> repositoryProvider, g_2<String> stringProvider) {
    return new ProvideApiRetrofitFactory(module, gsonProvider, repositoryProvider, stringProvider);
  }

  public static Retrofit provideApiRetrofit(ApiModule instance, Gson gson,
      OkHttpClient repository, String baseUrl) {
    return f_2.e(instance.provideRetrofitBuilder(gson, repository, baseUrl));
  }
}
