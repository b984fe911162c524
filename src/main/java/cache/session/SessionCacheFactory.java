/*
 * Dagger factory that builds a new SessionCache on each get(), resolving the Cache from the
 * provider every time; newInstance builds one directly from a given Cache.
 */
package cache.session;

import app.cache.Cache;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class SessionCacheFactory implements Factory<SessionCache> {
  private final Provider<Cache> provider;

  private SessionCacheFactory(Provider<Cache> provider) {
    this.provider = provider;
  }

  @Override
  public SessionCache get() {
    return newInstance(provider.get());
  }

  public static SessionCacheFactory create(Provider<Cache> provider) {
    return new SessionCacheFactory(provider);
  }

  public static SessionCache newInstance(Cache provider) {
    return new SessionCache(provider);
  }
}
