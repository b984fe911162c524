/*
 * Assembles a LoginRepositoryImpl from five dependencies: a session cache, a login service, a user
 * mapper, token storage and a token cache repository. create captures one provider for each
 * dependency. get resolves all five at call time and hands them to newInstance, which calls the
 * constructor directly. No result is cached, so every get returns a new repository.
 */
package login.repository;

import dagger.internal.Factory;
import javax.inject.Provider;
import app.cache.token.TokenCacheRepository;
import app.login.service.LoginService;
import app.user.mapping.UserMapper;
import cache.session.SessionCache;
import storage.TokenStorage;

public final class LoginRepositoryFactory implements Factory<LoginRepositoryImpl> {
    /**
     * Each field keeps the provider for the LoginRepositoryImpl constructor argument of the same
     * name.
     */
    private final Provider<SessionCache> localDataSource;
    private final Provider<LoginService> remoteDataSource;
    private final Provider<UserMapper> userMapper;
    private final Provider<TokenStorage> tokenStorage;
    private final Provider<TokenCacheRepository> sessionState;

    /**
     * The positional providers are assigned in the same order in which LoginRepositoryImpl's
     * constructor takes its arguments.
     */
    private LoginRepositoryFactory(Provider<SessionCache> provider,
                                   Provider<LoginService> provider2,
                                   Provider<UserMapper> provider3,
                                   Provider<TokenStorage> provider4,
                                   Provider<TokenCacheRepository> provider5) {
        this.localDataSource = provider;
        this.remoteDataSource = provider2;
        this.userMapper = provider3;
        this.tokenStorage = provider4;
        this.sessionState = provider5;
    }

    public static LoginRepositoryFactory create(Provider<SessionCache> provider,
                                                Provider<LoginService> provider2,
                                                Provider<UserMapper> provider3,
                                                Provider<TokenStorage> provider4,
                                                Provider<TokenCacheRepository> provider5) {
        return new LoginRepositoryFactory(provider, provider2, provider3, provider4, provider5);
    }

    public static LoginRepositoryImpl newInstance(SessionCache sessionCache,
                                                  LoginService loginService,
                                                  UserMapper userMapper,
                                                  TokenStorage tokenStorage,
                                                  TokenCacheRepository tokenCacheRepository) {
        return new LoginRepositoryImpl(sessionCache, loginService, userMapper, tokenStorage, tokenCacheRepository);
    }

    @Override
    public LoginRepositoryImpl get() {
        // The providers are resolved left to right in constructor order, so if one throws, no
        // repository is built.
        return newInstance(this.localDataSource.get(), this.remoteDataSource.get(), this.userMapper.get(),
                this.tokenStorage.get(), this.sessionState.get());
    }
}
