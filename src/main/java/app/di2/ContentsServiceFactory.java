/*
 * Supplies ContentsService by pulling a Gson, an OkHttpClient and a base URL string from its
 * providers and passing them to ApiModule.provideContentsService. The string from contentsProvider
 * becomes the Retrofit base URL, so it must be a valid URL ending in '/'. The static proxy rejects
 * a null service through checkNotNullFromProvides.
 */
package app.di2;

import contents.ContentsService;

import com.google.gson.Gson;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ContentsServiceFactory implements Factory<ContentsService> {
  private final ApiModule module;

  private final Provider<Gson> gsonProvider;

  private final Provider<okhttp3.OkHttpClient> clientProvider;

  private final Provider<String> contentsProvider;

  private ContentsServiceFactory(ApiModule module, Provider<Gson> gsonProvider,
      Provider<okhttp3.OkHttpClient> clientProvider, Provider<String> contentsProvider) {
    this.module = module;
    this.gsonProvider = gsonProvider;
    this.clientProvider = clientProvider;
    this.contentsProvider = contentsProvider;
  }

  @Override
  public ContentsService get() {
    // All three providers are queried on each get(), and provideContentsService builds a new
    // Retrofit each time. Every call therefore yields a separate ContentsService object.
    return proxyProvideContentsService(module, gsonProvider.get(), clientProvider.get(), contentsProvider.get());
  }

  public static ContentsServiceFactory create(ApiModule module, Provider<Gson> gsonProvider,
      Provider<okhttp3.OkHttpClient> clientProvider, Provider<String> contentsProvider) {
    return new ContentsServiceFactory(module, gsonProvider, clientProvider, contentsProvider);
  }

  public static ContentsService proxyProvideContentsService(ApiModule instance, Gson gson,
      okhttp3.OkHttpClient client, String baseUrl) {
    return Preconditions.checkNotNullFromProvides(instance.provideContentsService(gson, client, baseUrl));
  }
}
