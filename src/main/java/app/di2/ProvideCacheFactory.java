package app.di2;

import Oe.d_2;
import Oe.f_2;

import app.cache.Cache;

/**
 * Supplies a Cache from AppModule.provideThrottler(). Other factories here also yield Cache, from
 * different module methods.
 */
public final class ProvideCacheFactory implements d_2<Cache> {
  private final AppModule component;

  private ProvideCacheFactory(AppModule component) {
    this.component = component;
  }

  @Override
  public Cache get() {
    return provideCache(component);
  }

  public static ProvideCacheFactory create(AppModule component) {
    return new ProvideCacheFactory(component);
  }

  public static Cache provideCache(AppModule instance) {
    return f_2.e(instance.provideThrottler());
  }
}
