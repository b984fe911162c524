/*
 * Supplies a Cache from the no-argument AppModule.provideThrottler.
 */
package app.di2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import app.cache.Cache;

public final class ProvideCacheFactory implements Factory<Cache> {
  private final AppModule component;

  private ProvideCacheFactory(AppModule component) {
    this.component = component;
  }

  /**
   * Other factories here also yield Cache, so the type alone does not pick this one.
   */
  @Override
  public Cache get() {
    return provideCache(component);
  }

  public static ProvideCacheFactory create(AppModule component) {
    return new ProvideCacheFactory(component);
  }

  public static Cache provideCache(AppModule instance) {
    // A null from provideThrottler raises NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideThrottler());
  }
}
