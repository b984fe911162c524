/*
 * Dagger factory that returns a new TokenInterceptor on each get(), using the Delegate that
 * tokenStoreProvider supplies at that moment. create wraps the provider.
 */
package app.network.auth;

import dagger.internal.Provider;

import app.delegate.Delegate;

import dagger.internal.Factory;

public final class TokenInterceptorFactory implements Factory<TokenInterceptor> {
    private final Provider<Delegate> tokenStoreProvider;

    /**
     * The constructor is private, so create is the only way to get a factory.
     */
    private TokenInterceptorFactory(Provider<Delegate> tokenStoreProvider) {
        this.tokenStoreProvider = tokenStoreProvider;
    }

    public static TokenInterceptorFactory create(Provider<Delegate> tokenStoreProvider) {
        return new TokenInterceptorFactory(tokenStoreProvider);
    }

    public static TokenInterceptor newInstance(Delegate delegate) {
        return new TokenInterceptor(delegate);
    }

    @Override // dagger.internal.Provider
    public TokenInterceptor get() {
        return newInstance(this.tokenStoreProvider.get());
    }
}
