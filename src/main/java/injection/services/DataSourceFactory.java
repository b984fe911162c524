package injection.services;

import Oe.d_2;
import Oe.g_2;
import app.passengers.domain.PassengerFrequencyService;

/**
 * Each get call fetches the service anew and wraps it in a new PassengerFrequencyDataSource; no
 * instance is reused.
 */
public final class DataSourceFactory implements d_2<PassengerFrequencyDataSource> {
    private final g_2<PassengerFrequencyService> provider;

    private DataSourceFactory(g_2<PassengerFrequencyService> provider) {
        this.provider = provider;
    }

    public static DataSourceFactory create(g_2<PassengerFrequencyService> provider) {
        return new DataSourceFactory(provider);
    }

    public static PassengerFrequencyDataSource newInstance(PassengerFrequencyService passengerFrequencyService) {
        return new PassengerFrequencyDataSource(passengerFrequencyService);
    }

    @Override
    public PassengerFrequencyDataSource get() {
        return newInstance(this.provider.get());
    }
}
