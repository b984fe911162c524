/*
 * Supplies a Cache by passing a Context and a JsonConverter to
 * AppModule.provideFallbackDownloadManager. The instance get() pulls both dependencies from its
 * providers and hands them to the static method, which rejects a null result.
 */
package app.di2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import android.content.Context;

import app.cache.Cache;
import app.json.JsonConverter;

public final class ProvideAlternateLocalStoreFactory implements Factory<Cache> {
  private final AppModule component;

  private final Provider<Context> contextProvider;

  private final Provider<JsonConverter> cacheStoreProvider;

  /**
   * Private so instances come only through create(), which takes the same three arguments in the
   * same order.
   */
  private ProvideAlternateLocalStoreFactory(AppModule component,
      Provider<Context> contextProvider, Provider<JsonConverter> cacheStoreProvider) {
    this.component = component;
    this.contextProvider = contextProvider;
    this.cacheStoreProvider = cacheStoreProvider;
  }

  @Override
  public Cache get() {
    // Context is fetched before JsonConverter by Java's left-to-right argument order, and nothing
    // is kept, so every call goes through the module method again.
    return provideAlternateLocalStore(component, contextProvider.get(), cacheStoreProvider.get());
  }

  public static ProvideAlternateLocalStoreFactory create(AppModule component,
      Provider<Context> contextProvider, Provider<JsonConverter> cacheStoreProvider) {
    return new ProvideAlternateLocalStoreFactory(component, contextProvider, cacheStoreProvider);
  }

  public static Cache provideAlternateLocalStore(AppModule instance, Context context,
      JsonConverter cacheStore) {
    // ProvideLocalStoreFactory also yields a Cache from the same two inputs but calls
    // provideDownloadManager, so only the wiring tells the two apart.
    return Preconditions.checkNotNullFromProvides(instance.provideFallbackDownloadManager(context, cacheStore));
  }
}
