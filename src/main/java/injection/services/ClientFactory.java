package injection.services;

import Oe.d_2;
import Oe.g_2;
import app.passengers.domain.PassengerFrequencyService;

/**
 * Returns a new ApiService per get call; the service is fetched from the provider each time.
 */
public final class ClientFactory implements d_2<ApiService> {
    private final g_2<PassengerFrequencyService> provider;

    private ClientFactory(g_2<PassengerFrequencyService> provider) {
        this.provider = provider;
    }

    public static ClientFactory create(g_2<PassengerFrequencyService> provider) {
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
