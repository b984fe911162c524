package storage;

import app.cache.token.TokenCacheRepository;

/**
 * Reads the session id (the stored authorization token) for requests that carry it in their body.
 */
public class TokenStorage {

    private final TokenCacheRepository tokenCache;

    public TokenStorage(TokenCacheRepository tokenCache) {
        this.tokenCache = tokenCache;
    }

    public String getSessionId() {
        return tokenCache.getToken() != null ? tokenCache.getToken().getToken() : null;
    }
}
