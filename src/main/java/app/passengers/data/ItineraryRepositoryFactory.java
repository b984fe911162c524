package app.passengers.data;

import Oe.d_2;
import Oe.g_2;
import obtaren.TypePassengerNetService;

/**
 * Each get() builds a new repository around the net service read from the provider.
 */
public final class ItineraryRepositoryFactory implements d_2<ItineraryRepository> {

    private final g_2<TypePassengerNetService> myNetServiceQRProvider;

    private ItineraryRepositoryFactory(g_2<TypePassengerNetService> myNetServiceQRProvider) {
        this.myNetServiceQRProvider = myNetServiceQRProvider;
    }

    public static ItineraryRepositoryFactory create(g_2<TypePassengerNetService> myNetServiceQRProvider) {
        return new ItineraryRepositoryFactory(myNetServiceQRProvider);
    }

    public static ItineraryRepository newInstance(TypePassengerNetService myNetServiceQR) {
        return new ItineraryRepository(myNetServiceQR);
    }

    @Override
    public ItineraryRepository get() {

        // The provider is read on every call, so the service lifetime is decided by the provider.
        return newInstance(myNetServiceQRProvider.get());
    }
}
