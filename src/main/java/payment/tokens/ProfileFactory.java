package payment.tokens;

import app.additionalservices.mappers.TokenServiceMapper;
import app.apierror.ApiErrorMapper;

import com.daltetra.alsa.app.data.api.AlsaApiService;

import Oe.d_2;
import Oe.g_2;

/**
 * Instances come only from create, because the constructor is private. settingsProvider supplies
 * the TokenServiceMapper.
 */
public final class ProfileFactory implements d_2<PaymentTokenService> {
    private final g_2<ApiErrorMapper> configProvider;
    private final g_2<AlsaApiService> apiProvider;
    private final g_2<TokenServiceMapper> settingsProvider;

    private ProfileFactory(g_2<ApiErrorMapper> configProvider,
                           g_2<AlsaApiService> apiProvider,
                           g_2<TokenServiceMapper> settingsProvider) {
        this.configProvider = configProvider;
        this.apiProvider = apiProvider;
        this.settingsProvider = settingsProvider;
    }

    public static ProfileFactory create(g_2<ApiErrorMapper> configProvider,
                                        g_2<AlsaApiService> apiProvider,
                                        g_2<TokenServiceMapper> settingsProvider) {
        return new ProfileFactory(configProvider, apiProvider, settingsProvider);
    }

    /**
     * The arguments are passed in the order the PaymentTokenService constructor expects.
     */
    public static PaymentTokenService newInstance(ApiErrorMapper errorMapper,
                                                  AlsaApiService api,
                                                  TokenServiceMapper tokenServiceMapper) {
        return new PaymentTokenService(errorMapper, api, tokenServiceMapper);
    }

    /**
     * Every call builds a new PaymentTokenService from the current provider values.
     */
    @Override
    public PaymentTokenService get() {
        return newInstance(configProvider.get(), apiProvider.get(), settingsProvider.get());
    }
}
