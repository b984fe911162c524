/*
 * Dagger-style factory for PaymentTokenService: create only stores three providers, and each get
 * resolves them and passes the results to newInstance. configProvider yields the ApiErrorMapper
 * and apiProvider the AlsaApiService, matching the constructor's first two arguments.
 */
package payment.tokens;

import app.additionalservices.mappers.TokenServiceMapper;
import app.apierror.ApiErrorMapper;

import com.daltetra.alsa.app.data.api.AlsaApiService;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Instances come only from create, because the constructor is private. settingsProvider supplies
 * the TokenServiceMapper.
 */
public final class PaymentTokenServiceFactory implements Factory<PaymentTokenService> {
    private final Provider<ApiErrorMapper> configProvider;
    private final Provider<AlsaApiService> apiProvider;
    private final Provider<TokenServiceMapper> settingsProvider;

    private PaymentTokenServiceFactory(Provider<ApiErrorMapper> configProvider,
                           Provider<AlsaApiService> apiProvider,
                           Provider<TokenServiceMapper> settingsProvider) {
        this.configProvider = configProvider;
        this.apiProvider = apiProvider;
        this.settingsProvider = settingsProvider;
    }

    /**
     * No provider is resolved here; resolution waits until get.
     */
    public static PaymentTokenServiceFactory create(Provider<ApiErrorMapper> configProvider,
                                        Provider<AlsaApiService> apiProvider,
                                        Provider<TokenServiceMapper> settingsProvider) {
        return new PaymentTokenServiceFactory(configProvider, apiProvider, settingsProvider);
    }

    /**
     * The arguments are passed in the order the PaymentTokenService constructor expects.
     */
    public static PaymentTokenService newInstance(ApiErrorMapper errorMapper,
                                                  AlsaApiService api,
                                                  TokenServiceMapper tokenServiceMapper) {
        // Callers that already hold the three dependencies can use this directly, without the
        // providers.
        return new PaymentTokenService(errorMapper, api, tokenServiceMapper);
    }

    /**
     * Every call builds a new PaymentTokenService from the current provider values.
     */
    @Override
    public PaymentTokenService get() {
        // Java evaluates the arguments left to right, so configProvider is resolved first. If one
        // provider throws, the later providers are not asked and no service is built.
        return newInstance(configProvider.get(), apiProvider.get(), settingsProvider.get());
    }
}
