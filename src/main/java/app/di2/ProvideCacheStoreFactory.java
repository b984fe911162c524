package app.di2;

import Oe.d_2;
import Oe.f_2;
import Oe.g_2;

import com.google.gson.Gson;

import app.json.JsonConverter;

/**
 * Supplies the JsonConverter from AppModule.provideCacheStore(gson). Both local store factories
 * take a JsonConverter provider as input.
 */
public final class ProvideCacheStoreFactory implements d_2<JsonConverter> {
  private final AppModule component;

  private final g_2<Gson> gsonProvider;

  private ProvideCacheStoreFactory(AppModule component, g_2<Gson> gsonProvider) {
    this.component = component;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public JsonConverter get() {
    return provideCacheStore(component, gsonProvider.get());
  }

  public static ProvideCacheStoreFactory create(AppModule component,
      g_2<Gson> gsonProvider) {
    return new ProvideCacheStoreFactory(component, gsonProvider);
  }

  public static JsonConverter provideCacheStore(AppModule instance, Gson gson) {
    return f_2.e(instance.provideCacheStore(gson));
  }
}
