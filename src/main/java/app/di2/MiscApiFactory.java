/*
 * Supplies a MiscApi by passing a Gson, an OkHttpClient and a base URL string, each from its own
 * provider, to ApiModule.provideApiService. create only stores the module and the three providers.
 * Every get() pulls new values from them and calls the module again, so the factory holds no built
 * instance.
 */
package app.di2;

import com.google.gson.Gson;
import com.daltetra.alsa.app.data.api.MiscApi;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class MiscApiFactory implements Factory<MiscApi> {
  private final ApiModule module;

  private final Provider<Gson> gsonProvider;

  private final Provider<okhttp3.OkHttpClient> clientProvider;

  /**
   * The base URL goes to the module unchanged; this class neither checks nor edits it.
   */
  private final Provider<String> baseUrlProvider;

  private MiscApiFactory(ApiModule module, Provider<Gson> gsonProvider,
      Provider<okhttp3.OkHttpClient> clientProvider, Provider<String> baseUrlProvider) {
    this.module = module;
    this.gsonProvider = gsonProvider;
    this.clientProvider = clientProvider;
    this.baseUrlProvider = baseUrlProvider;
  }

  @Override
  public MiscApi get() {
    // Java evaluates arguments left to right, so the providers are asked in this order: Gson, then
    // client, then URL.
    return proxyProvideApiService(module, gsonProvider.get(), clientProvider.get(), baseUrlProvider.get());
  }

  public static MiscApiFactory create(ApiModule module, Provider<Gson> gsonProvider,
      Provider<okhttp3.OkHttpClient> clientProvider, Provider<String> baseUrlProvider) {
    return new MiscApiFactory(module, gsonProvider, clientProvider, baseUrlProvider);
  }

  /**
   * A null result from provideApiService throws NullPointerException rather than being returned.
   */
  public static MiscApi proxyProvideApiService(ApiModule instance, Gson gson, okhttp3.OkHttpClient client,
      String baseUrl) {
    return Preconditions.checkNotNullFromProvides(instance.provideApiService(gson, client, baseUrl));
  }
}
