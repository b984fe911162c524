/*
 * Wraps a PassengerFrequencyService in a new PassengerFrequencyDataSource. create stores the
 * provider, and get reads it on every call before handing the service to newInstance. Each get
 * therefore returns a distinct data source.
 */
package injection.services;

import dagger.internal.Factory;
import javax.inject.Provider;
import app.passengers.domain.PassengerFrequencyService;

public final class DataSourceFactory implements Factory<PassengerFrequencyDataSource> {
    private final Provider<PassengerFrequencyService> provider;

    private DataSourceFactory(Provider<PassengerFrequencyService> provider) {
        this.provider = provider;
    }

    public static DataSourceFactory create(Provider<PassengerFrequencyService> provider) {
        return new DataSourceFactory(provider);
    }

    /**
     * Callers that already hold a service can use this static path and skip the provider.
     */
    public static PassengerFrequencyDataSource newInstance(PassengerFrequencyService passengerFrequencyService) {
        return new PassengerFrequencyDataSource(passengerFrequencyService);
    }

    @Override
    public PassengerFrequencyDataSource get() {
        return newInstance(this.provider.get());
    }
}
