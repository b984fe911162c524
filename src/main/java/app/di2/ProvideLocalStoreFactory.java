package app.di2;

import Oe.d_2;
import Oe.f_2;
import Oe.g_2;

import android.content.Context;

import app.cache.Cache;
import app.json.JsonConverter;

/**
 * Supplies a Cache from AppModule.provideDownloadManager, given a Context and a JsonConverter.
 * ProvideAlternateLocalStoreFactory yields the same type from another module method.
 */
public final class ProvideLocalStoreFactory implements d_2<Cache> {
  private final AppModule component;

  private final g_2<Context> contextProvider;

  private final g_2<JsonConverter> cacheStoreProvider;

  private ProvideLocalStoreFactory(AppModule component, g_2<Context> contextProvider,
      g_2<JsonConverter> cacheStoreProvider) {
    this.component = component;
    this.contextProvider = contextProvider;
    this.cacheStoreProvider = cacheStoreProvider;
  }

  /**
   * The Context is fetched before the JsonConverter on each call.
   */
  @Override
  public Cache get() {
    return provideLocalStore(component, contextProvider.get(), cacheStoreProvider.get());
  }

  public static ProvideLocalStoreFactory create(AppModule component,
      g_2<Context> contextProvider, g_2<JsonConverter> cacheStoreProvider) {
    return new ProvideLocalStoreFactory(component, contextProvider, cacheStoreProvider);
  }

  public static Cache provideLocalStore(AppModule instance, Context context,
      JsonConverter cacheStore) {
    return f_2.e(instance.provideDownloadManager(context, cacheStore));
  }
}
