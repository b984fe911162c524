package injection.services;

import Oe.d_2;
import Oe.g_2;
import app.passengers.domain.PassengerFrequencyService;

/**
 * Creates a new PassengerFrequencyApi on every get call, from a service fetched from the provider
 * at that moment.
 */
public final class ServiceFactory implements d_2<PassengerFrequencyApi> {
    private final g_2<PassengerFrequencyService> provider;

    private ServiceFactory(g_2<PassengerFrequencyService> provider) {
        this.provider = provider;
    }

    public static ServiceFactory create(g_2<PassengerFrequencyService> provider) {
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
