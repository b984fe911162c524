/*
 * Lets Dagger build PassengersNetService objects from three providers held since create. Each get
 * call asks every provider once, in constructor order, and passes the results to newInstance,
 * which returns a new service.
 */
package app.cache.factory;

import dagger.internal.Factory;
import dagger.internal.Provider;

import app.apierror.ApiErrorMapper;
import app.batch.provider.PaymentCache;

import com.daltetra.alsa.app.data.api.AlsaApiService;

/**
 * Dagger factory for PassengersNetService, built from an ApiErrorMapper, an AlsaApiService and a
 * PaymentCache.
 */
public final class PassengersNetServiceFactory implements Factory<PassengersNetService> {
    /**
     * Supplies the ApiErrorMapper, the service's first constructor argument.
     */
    private final Provider<ApiErrorMapper> apiProvider;
    /**
     * Supplies the AlsaApiService, the second constructor argument.
     */
    private final Provider<AlsaApiService> cacheProvider;
    /**
     * Supplies the PaymentCache, the third constructor argument.
     */
    private final Provider<PaymentCache> storeProvider;

    private PassengersNetServiceFactory(Provider<ApiErrorMapper> apiProvider, Provider<AlsaApiService> cacheProvider, Provider<PaymentCache> storeProvider) {
        this.apiProvider = apiProvider;
        this.cacheProvider = cacheProvider;
        this.storeProvider = storeProvider;
    }

    public static PassengersNetServiceFactory create(Provider<ApiErrorMapper> apiProvider, Provider<AlsaApiService> cacheProvider, Provider<PaymentCache> storeProvider) {
        return new PassengersNetServiceFactory(apiProvider, cacheProvider, storeProvider);
    }

    public static PassengersNetService newInstance(ApiErrorMapper errorMapper, AlsaApiService apiService, PaymentCache paymentCache) {
        return new PassengersNetService(errorMapper, apiService, paymentCache);
    }

    @Override
    public PassengersNetService get() {
        // The order here matches newInstance's parameters: error mapper, API service, cache.
        return newInstance(this.apiProvider.get(), this.cacheProvider.get(), this.storeProvider.get());
    }
}
