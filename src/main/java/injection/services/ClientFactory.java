/*
 * Builds an ApiService around a PassengerFrequencyService. create stores the provider, and each
 * get call pulls a service from it and passes it to newInstance. Every call therefore makes a new
 * ApiService, and none is cached here.
 */
package injection.services;

import dagger.internal.Factory;
import javax.inject.Provider;
import app.passengers.domain.PassengerFrequencyService;

public final class ClientFactory implements Factory<ApiService> {
    private final Provider<PassengerFrequencyService> provider;

    private ClientFactory(Provider<PassengerFrequencyService> provider) {
        this.provider = provider;
    }

    public static ClientFactory create(Provider<PassengerFrequencyService> provider) {
        return new ClientFactory(provider);
    }

    public static ApiService newInstance(PassengerFrequencyService passengerFrequencyService) {
        return new ApiService(passengerFrequencyService);
    }

    @Override
    public ApiService get() {
        return newInstance(this.provider.get());
    }
}
