/*
 * Supplies a Cache by passing a Context and a JsonConverter to AppModule.provideDownloadManager.
 * The instance get() pulls both from its providers and the static method rejects a null result.
 */
package app.di2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import android.content.Context;

import app.cache.Cache;
import app.json.JsonConverter;

public final class ProvideLocalStoreFactory implements Factory<Cache> {
  private final AppModule component;

  private final Provider<Context> contextProvider;

  private final Provider<JsonConverter> cacheStoreProvider;

  private ProvideLocalStoreFactory(AppModule component, Provider<Context> contextProvider,
      Provider<JsonConverter> cacheStoreProvider) {
    this.component = component;
    this.contextProvider = contextProvider;
    this.cacheStoreProvider = cacheStoreProvider;
  }

  @Override
  public Cache get() {
    // Context is resolved before JsonConverter, and each call builds through the module again with
    // nothing kept.
    return provideLocalStore(component, contextProvider.get(), cacheStoreProvider.get());
  }

  public static ProvideLocalStoreFactory create(AppModule component,
      Provider<Context> contextProvider, Provider<JsonConverter> cacheStoreProvider) {
    return new ProvideLocalStoreFactory(component, contextProvider, cacheStoreProvider);
  }

  public static Cache provideLocalStore(AppModule instance, Context context,
      JsonConverter cacheStore) {
    // ProvideAlternateLocalStoreFactory takes the same inputs but calls
    // provideFallbackDownloadManager, so the wiring alone decides which Cache a slot gets.
    return Preconditions.checkNotNullFromProvides(instance.provideDownloadManager(context, cacheStore));
  }
}
