/*
 * Supplies ItemCache objects built around the Cache the injected provider yields. Each get()
 * fetches a Cache from the provider and wraps it in a new ItemCache.
 */
package app.items;

import dagger.internal.Factory;
import dagger.internal.Provider;

import app.cache.Cache;

public final class ItemFactory implements Factory<ItemCache> {
  private final Provider<Cache> sourceProvider;

  private ItemFactory(Provider<Cache> sourceProvider) {
    this.sourceProvider = sourceProvider;
  }

  @Override
  public ItemCache get() {
    return provideInstance(sourceProvider.get());
  }

  public static ItemFactory create(Provider<Cache> sourceProvider) {
    return new ItemFactory(sourceProvider);
  }

  public static ItemCache provideInstance(Cache source) {
    return new ItemCache(source);
  }
}
