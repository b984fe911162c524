package app.di2;

import Oe.d_2;
import Oe.f_2;
import Oe.g_2;

import android.content.Context;

import app.cache.Cache;
import app.json.JsonConverter;

/**
 * Supplies a Cache from AppModule.provideFallbackDownloadManager. Its inputs match
 * ProvideLocalStoreFactory's, so which Cache a consumer receives depends only on which factory is
 * wired in.
 */
public final class ProvideAlternateLocalStoreFactory implements d_2<Cache> {
  private final AppModule component;

  private final g_2<Context> contextProvider;

  private final g_2<JsonConverter> cacheStoreProvider;

  private ProvideAlternateLocalStoreFactory(AppModule component,
      g_2<Context> contextProvider, g_2<JsonConverter> cacheStoreProvider) {
    this.component = component;
    this.contextProvider = contextProvider;
    this.cacheStoreProvider = cacheStoreProvider;
  }

  @Override
  public Cache get() {
    return provideAlternateLocalStore(component, contextProvider.get(), cacheStoreProvider.get());
  }

  public static ProvideAlternateLocalStoreFactory create(AppModule component,
      g_2<Context> contextProvider, g_2<JsonConverter> cacheStoreProvider) {
    return new ProvideAlternateLocalStoreFactory(component, contextProvider, cacheStoreProvider);
  }

  /**
   * Both inputs go to the module method unchanged, Context first.
   */
  public static Cache provideAlternateLocalStore(AppModule instance, Context context,
      JsonConverter cacheStore) {
    return f_2.e(instance.provideFallbackDownloadManager(context, cacheStore));
  }
}
