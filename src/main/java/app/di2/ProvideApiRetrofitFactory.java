package app.di2;

import Oe.d_2;
import Oe.f_2;
import Oe.g_2;

import com.google.gson.Gson;

import repository.Repository;

import apiclient.ApiRetrofit;

/**
 * Supplies the ApiRetrofit from ApiModule.provideRetrofitBuilder, using Gson, a Repository and a
 * base URL string.
 */
public final class ProvideApiRetrofitFactory implements d_2<ApiRetrofit> {
  private final ApiModule module;

  private final g_2<Gson> gsonProvider;

  private final g_2<Repository> repositoryProvider;

  /**
   * A plain String binding. It must be wired to whichever String is meant as baseUrl, since the
   * type cannot tell String factories apart.
   */
  private final g_2<String> stringProvider;

  private ProvideApiRetrofitFactory(ApiModule module, g_2<Gson> gsonProvider,
      g_2<Repository> repositoryProvider, g_2<String> stringProvider) {
    this.module = module;
    this.gsonProvider = gsonProvider;
    this.repositoryProvider = repositoryProvider;
    this.stringProvider = stringProvider;
  }

  @Override
  public ApiRetrofit get() {
    return provideApiRetrofit(module, gsonProvider.get(), repositoryProvider.get(), stringProvider.get());
  }

  public static ProvideApiRetrofitFactory create(ApiModule module, g_2<Gson> gsonProvider,
      g_2<Repository> repositoryProvider, g_2<String> stringProvider) {
    return new ProvideApiRetrofitFactory(module, gsonProvider, repositoryProvider, stringProvider);
  }

  public static ApiRetrofit provideApiRetrofit(ApiModule instance, Gson gson,
      Repository repository, String baseUrl) {
    return f_2.e(instance.provideRetrofitBuilder(gson, repository, baseUrl));
  }
}
