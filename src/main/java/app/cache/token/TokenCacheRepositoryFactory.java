package app.cache.token;

import Oe.d_2;
import Oe.g_2;

import app.cache.Cache;
import settings.SettingsSource;

/**
 * Each get() builds a new repository from the cache and logger providers.
 */
public final class TokenCacheRepositoryFactory implements d_2<TokenCacheRepository> {
  private final g_2<Cache> cacheProvider;
  private final g_2<SettingsSource> loggerProvider;

  private TokenCacheRepositoryFactory(g_2<Cache> cacheProvider, g_2<SettingsSource> loggerProvider) {
    this.cacheProvider = cacheProvider;
    this.loggerProvider = loggerProvider;
  }

  public static TokenCacheRepositoryFactory create(g_2<Cache> cacheProvider,
      g_2<SettingsSource> loggerProvider) {
    return new TokenCacheRepositoryFactory(cacheProvider, loggerProvider);
  }

  public static TokenCacheRepository newInstance(Cache cache, SettingsSource logger) {
    return new TokenCacheRepository(cache, logger);
  }

  @Override
  public TokenCacheRepository get() {
    // Both providers are read on every call; nothing is cached here.
    return newInstance(cacheProvider.get(), loggerProvider.get());
  }
}
