/*
 * Supplies a JsonConverter by passing a Gson to AppModule.provideCacheStore. Its type matches the
 * cacheStoreProvider slot of the two local-store Cache factories.
 */
package app.di2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import com.google.gson.Gson;

import app.json.JsonConverter;

public final class ProvideCacheStoreFactory implements Factory<JsonConverter> {
  private final AppModule component;

  private final Provider<Gson> gsonProvider;

  private ProvideCacheStoreFactory(AppModule component, Provider<Gson> gsonProvider) {
    this.component = component;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public JsonConverter get() {
    // Gson is resolved on every call and nothing is kept, so each call runs provideCacheStore
    // again.
    return provideCacheStore(component, gsonProvider.get());
  }

  public static ProvideCacheStoreFactory create(AppModule component,
      Provider<Gson> gsonProvider) {
    return new ProvideCacheStoreFactory(component, gsonProvider);
  }

  public static JsonConverter provideCacheStore(AppModule instance, Gson gson) {
    // A null JsonConverter from the module method raises NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideCacheStore(gson));
  }
}
