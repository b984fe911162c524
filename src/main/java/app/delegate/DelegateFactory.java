/*
 * Dagger factory that produces a Delegate: each get call pulls a TokenCacheRepository from the
 * provider and wraps it in a new Delegate.
 */
package app.delegate;

import app.cache.token.TokenCacheRepository;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class DelegateFactory implements Factory<Delegate> {
    private final Provider<TokenCacheRepository> source;

    private DelegateFactory(Provider<TokenCacheRepository> tokenCacheRepositoryProvider) {
        this.source = tokenCacheRepositoryProvider;
    }

    public static DelegateFactory of(Provider<TokenCacheRepository> tokenCacheRepositoryProvider) {
        return new DelegateFactory(tokenCacheRepositoryProvider);
    }

    /**
     * Static path for callers that already hold a repository.
     */
    public static Delegate create(TokenCacheRepository tokenCacheRepository) {
        return new Delegate(tokenCacheRepository);
    }

    @Override
    public Delegate get() {
        return create(source.get());
    }
}
