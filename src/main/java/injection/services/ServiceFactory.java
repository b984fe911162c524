/*
 * Produces a PassengerFrequencyApi that wraps a PassengerFrequencyService. create stores the
 * provider, and get asks it for a service each time and passes that service to newInstance. Each
 * call yields a distinct PassengerFrequencyApi, and nothing is held between calls.
 */
package injection.services;

import dagger.internal.Factory;
import javax.inject.Provider;
import app.passengers.domain.PassengerFrequencyService;

public final class ServiceFactory implements Factory<PassengerFrequencyApi> {
    private final Provider<PassengerFrequencyService> provider;

    private ServiceFactory(Provider<PassengerFrequencyService> provider) {
        this.provider = provider;
    }

    public static ServiceFactory create(Provider<PassengerFrequencyService> provider) {
        return new ServiceFactory(provider);
    }

    public static PassengerFrequencyApi newInstance(PassengerFrequencyService passengerFrequencyService) {
        return new PassengerFrequencyApi(passengerFrequencyService);
    }

    @Override
    public PassengerFrequencyApi get() {
        return newInstance(this.provider.get());
    }
}
