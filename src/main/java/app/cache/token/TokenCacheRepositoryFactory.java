/*
 * Dagger factory for TokenCacheRepository. create keeps providers for the cache and the logger,
 * and each get call pulls one of each and passes them to newInstance, so every call returns a new
 * repository. newInstance lets code build one directly from a cache and a logger.
 */
package app.cache.token;

import dagger.internal.Factory;
import javax.inject.Provider;

import app.cache.Cache;
import settings.SettingsSource;

public final class TokenCacheRepositoryFactory implements Factory<TokenCacheRepository> {
  private final Provider<Cache> cacheProvider;
  private final Provider<SettingsSource> loggerProvider;

  private TokenCacheRepositoryFactory(Provider<Cache> cacheProvider, Provider<SettingsSource> loggerProvider) {
    this.cacheProvider = cacheProvider;
    this.loggerProvider = loggerProvider;
  }

  public static TokenCacheRepositoryFactory create(Provider<Cache> cacheProvider,
      Provider<SettingsSource> loggerProvider) {
    return new TokenCacheRepositoryFactory(cacheProvider, loggerProvider);
  }

  public static TokenCacheRepository newInstance(Cache cache, SettingsSource logger) {
    return new TokenCacheRepository(cache, logger);
  }

  @Override
  public TokenCacheRepository get() {
    return newInstance(cacheProvider.get(), loggerProvider.get());
  }
}
