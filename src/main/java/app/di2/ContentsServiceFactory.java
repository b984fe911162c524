package app.di2;

import contents.ContentsService;

import com.google.gson.Gson;

/**
 * Each get() builds a new ContentsService from the current gson, client and base URL.
 */
public final class ContentsServiceFactory implements Oe.d_2<ContentsService> {
  private final ApiModule module;

  private final Oe.g_2<Gson> gsonProvider;

  private final Oe.g_2<okhttp3.OkHttpClient> clientProvider;

  /**
   * Plain String type, so the compiler cannot stop a different String binding from landing here.
   */
  private final Oe.g_2<String> contentsProvider;

  private ContentsServiceFactory(ApiModule module, Oe.g_2<Gson> gsonProvider,
      Oe.g_2<okhttp3.OkHttpClient> clientProvider, Oe.g_2<String> contentsProvider) {
    this.module = module;
    this.gsonProvider = gsonProvider;
    this.clientProvider = clientProvider;
    this.contentsProvider = contentsProvider;
  }

  @Override
  public ContentsService get() {
    return proxyProvideContentsService(module, gsonProvider.get(), clientProvider.get(), contentsProvider.get());
  }

  public static ContentsServiceFactory create(ApiModule module, Oe.g_2<Gson> gsonProvider,
      Oe.g_2<okhttp3.OkHttpClient> clientProvider, Oe.g_2<String> contentsProvider) {
    return new ContentsServiceFactory(module, gsonProvider, clientProvider, contentsProvider);
  }

  public static ContentsService proxyProvideContentsService(ApiModule instance, Gson gson,
      okhttp3.OkHttpClient client, String baseUrl) {
    return Oe.f_2.e(instance.provideContentsService(gson, client, baseUrl));
  }
}
