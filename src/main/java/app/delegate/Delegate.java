/*
 * Thin wrapper over TokenCacheRepository for session storage: getSession and setSession map to
 * getToken and saveToken, and reset clears the repository.
 */
package app.delegate;

import app.cache.token.TokenCacheRepository;
import app.session.Session;

public class Delegate {
    private final TokenCacheRepository delegate;

    public Delegate(TokenCacheRepository delegate) {
        this.delegate = delegate;
    }

    public void reset() {
        this.delegate.clear();
    }

    public Session getSession(){
        return this.delegate.getToken();
    }

    public void setSession(Session session){
        this.delegate.saveToken(session);
    }
}
