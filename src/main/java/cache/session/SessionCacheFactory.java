package cache.session;

import app.cache.Cache;

import Oe.d_2;
import Oe.g_2;

/**
 * Builds a new SessionCache on every get(), reading the Cache from the provider each time.
 */
public final class SessionCacheFactory implements d_2<SessionCache> {
  private final g_2<Cache> provider;

  private SessionCacheFactory(g_2<Cache> provider) {
    this.provider = provider;
  }

  @Override
  public SessionCache get() {
    return newInstance(provider.get());
  }

  public static SessionCacheFactory create(g_2<Cache> provider) {
    return new SessionCacheFactory(provider);
  }

  /**
   * Bypasses the provider when the caller already has a Cache.
   */
  public static SessionCache newInstance(Cache provider) {
    return new SessionCache(provider);
  }
}
