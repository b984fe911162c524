package login.repository;

import Oe.d_2;
import Oe.g_2;
import app.cache.token.TokenCacheRepository;
import app.login.service.LoginService;
import app.user.mapping.UserMapper;
import cache.session.SessionCache;
import storage.TokenStorage;

/**
 * Builds a new LoginRepositoryImpl on every get call; no instance is kept between calls.
 */
public final class LoginRepositoryFactory implements d_2<LoginRepositoryImpl> {
    private final g_2<SessionCache> localDataSource;
    private final g_2<LoginService> remoteDataSource;
    private final g_2<UserMapper> userMapper;
    private final g_2<TokenStorage> tokenStorage;
    private final g_2<TokenCacheRepository> sessionState;

    /**
     * Provider order matches the LoginRepositoryImpl constructor: local cache, remote service,
     * mapper, token storage, token cache.
     */
    private LoginRepositoryFactory(g_2<SessionCache> provider,
                                   g_2<LoginService> provider2,
                                   g_2<UserMapper> provider3,
                                   g_2<TokenStorage> provider4,
                                   g_2<TokenCacheRepository> provider5) {
        this.localDataSource = provider;
        this.remoteDataSource = provider2;
        this.userMapper = provider3;
        this.tokenStorage = provider4;
        this.sessionState = provider5;
    }

    public static LoginRepositoryFactory create(g_2<SessionCache> provider,
                                                g_2<LoginService> provider2,
                                                g_2<UserMapper> provider3,
                                                g_2<TokenStorage> provider4,
                                                g_2<TokenCacheRepository> provider5) {
        return new LoginRepositoryFactory(provider, provider2, provider3, provider4, provider5);
    }

    /**
     * Lets callers that already hold all five dependencies build the repository without a factory.
     */
    public static LoginRepositoryImpl newInstance(SessionCache sessionCache,
                                                  LoginService loginService,
                                                  UserMapper userMapper,
                                                  TokenStorage tokenStorage,
                                                  TokenCacheRepository tokenCacheRepository) {
        return new LoginRepositoryImpl(sessionCache, loginService, userMapper, tokenStorage, tokenCacheRepository);
    }

    /**
     * All five providers are asked again, left to right, on each call.
     */
    @Override
    public LoginRepositoryImpl get() {
        return newInstance(this.localDataSource.get(), this.remoteDataSource.get(), this.userMapper.get(),
                this.tokenStorage.get(), this.sessionState.get());
    }
}
