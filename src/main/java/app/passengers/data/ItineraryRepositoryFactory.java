/*
 * Dagger factory for ItineraryRepository. create keeps the net-service provider, and each get call
 * pulls a service and passes it to newInstance, so every call yields a new repository. newInstance
 * builds one directly from a service.
 */
package app.passengers.data;

import dagger.internal.Factory;
import javax.inject.Provider;
import obtaren.TypePassengerNetService;

public final class ItineraryRepositoryFactory implements Factory<ItineraryRepository> {

    private final Provider<TypePassengerNetService> myNetServiceQRProvider;

    private ItineraryRepositoryFactory(Provider<TypePassengerNetService> myNetServiceQRProvider) {
        this.myNetServiceQRProvider = myNetServiceQRProvider;
    }

    public static ItineraryRepositoryFactory create(Provider<TypePassengerNetService> myNetServiceQRProvider) {
        return new ItineraryRepositoryFactory(myNetServiceQRProvider);
    }

    public static ItineraryRepository newInstance(TypePassengerNetService myNetServiceQR) {
        return new ItineraryRepository(myNetServiceQR);
    }

    @Override
    public ItineraryRepository get() {

        return newInstance(myNetServiceQRProvider.get());
    }
}
