/*
 * Dagger factory for AuthService: it keeps a Provider for each of the five constructor
 * dependencies. On each get() it resolves them and hands them to provideInstance, which constructs
 * a new AuthService. Nothing is cached, so each get() returns a distinct instance.
 */
package app.auth;

import app.apierror.ApiErrorMapper;
import com.daltetra.alsa.app.data.api.AlsaApiService;
import dagger.internal.Factory;
import javax.inject.Provider;
import mapping.LoginRequestMapper;
import mapping.OtpRequestMapper;
import app.login.mapping.UserLoginMapper;

public final class AuthServiceFactory implements Factory<AuthService> {
    /**
     * Feeds the base network class's error handling; AuthService passes it to its superclass and
     * does not keep it.
     */
    private final Provider<ApiErrorMapper> netConfigProvider;
    private final Provider<AlsaApiService> apiProvider;
    private final Provider<LoginRequestMapper> loginMapperProvider;
    private final Provider<UserLoginMapper> userMapperProvider;
    private final Provider<OtpRequestMapper> otpMapperProvider;

    private AuthServiceFactory(
            Provider<ApiErrorMapper> netConfigProvider,
            Provider<AlsaApiService> apiProvider,
            Provider<LoginRequestMapper> loginMapperProvider,
            Provider<UserLoginMapper> userMapperProvider,
            Provider<OtpRequestMapper> otpMapperProvider
    ) {
        this.netConfigProvider = netConfigProvider;
        this.apiProvider = apiProvider;
        this.loginMapperProvider = loginMapperProvider;
        this.userMapperProvider = userMapperProvider;
        this.otpMapperProvider = otpMapperProvider;
    }

    /**
     * The only way to obtain the factory, since the constructor is private; the providers are
     * stored as given and not resolved until get().
     */
    public static AuthServiceFactory create(
            Provider<ApiErrorMapper> netConfigProvider,
            Provider<AlsaApiService> apiProvider,
            Provider<LoginRequestMapper> loginMapperProvider,
            Provider<UserLoginMapper> userMapperProvider,
            Provider<OtpRequestMapper> otpMapperProvider
    ) {
        return new AuthServiceFactory(
                netConfigProvider,
                apiProvider,
                loginMapperProvider,
                userMapperProvider,
                otpMapperProvider
        );
    }

    /**
     * Argument order mirrors the AuthService constructor; the three mapper parameters have
     * distinct types, so swapping them would not compile.
     */
    public static AuthService provideInstance(
            ApiErrorMapper netConfig,
            AlsaApiService api,
            LoginRequestMapper loginMapper,
            UserLoginMapper userMapper,
            OtpRequestMapper otpMapper
    ) {
        return new AuthService(netConfig, api, loginMapper, userMapper, otpMapper);
    }

    @Override
    public AuthService get() {
        // All five providers are resolved in declaration order before construction begins.
        return provideInstance(
                netConfigProvider.get(),
                apiProvider.get(),
                loginMapperProvider.get(),
                userMapperProvider.get(),
                otpMapperProvider.get()
        );
    }
}
