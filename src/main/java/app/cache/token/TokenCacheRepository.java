/*
 * Stores and reads the session under one fixed cache key. Cache failures are logged through the
 * SettingsSource rather than passed on to callers. getToken always falls back on a usable value: a
 * missing entry yields an empty session, and an unreadable one is overwritten with an empty
 * session and read again.
 */
package app.cache.token;

import app.cache.Cache;
import app.net.exception.SessionException;
import app.session.Session;
import settings.SettingsSource;

public class TokenCacheRepository {
  private static final String KEY_TOKEN = "cache_key_token";
  private final Cache cache;
  private final SettingsSource logger;

  public TokenCacheRepository(Cache cache, SettingsSource logger) {
    this.cache = cache;
    this.logger = logger;
  }

  /**
   * Empties the whole cache, not only the token key. A null cache is skipped.
   */
  public void clear() {
    try {
      if (cache != null) {
        cache.clear();
      }
    } catch (Exception ex) {
      logger.logError(ex);
    }
  }

  private Session readToken() throws SessionException {
    return (Session) cache.get(KEY_TOKEN, Session.class);
  }

  public Session getToken() {
    Session token = null;
    try {
      try {
        token = readToken();
        return token == null ? Session.createEmpty() : token;
      } catch (Exception ex) {
        // Unreadable entry: store an empty session and read it back
        token = Session.createEmpty();
        saveToken(token);
        return readToken();
      }
    } catch (Throwable ex) {
      // Reached if the recovery path fails as well. It returns the empty session if the inner
      // catch got far enough to create it, and null otherwise, for example on an Error from the
      // first read.
      return token;
    }
  }

  public void saveToken(Session session) {
    try {
      cache.put(KEY_TOKEN, session);
    } catch (SessionException ex) {
      logger.logError(ex);
    }
  }
}
