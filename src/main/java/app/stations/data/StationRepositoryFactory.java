/*
 * Builds a StationRepository from an ItineraryDao and an ItineraryApi, each taken from its own
 * Provider. The private constructor leaves create as the only entry.
 */
package app.stations.data;

import dagger.internal.Factory;
import dagger.internal.Provider;

import app.itinerary.ItineraryDao;

import app.component.ItineraryApi;

public final class StationRepositoryFactory implements Factory<StationRepository> {

    private final Provider<ItineraryDao> itineraryDaoProvider;

    private final Provider<ItineraryApi> itineraryApiProvider;

    private StationRepositoryFactory(Provider<ItineraryDao> itineraryDaoProvider, Provider<ItineraryApi> itineraryApiProvider) {
        this.itineraryDaoProvider = itineraryDaoProvider;
        this.itineraryApiProvider = itineraryApiProvider;
    }

    public static StationRepositoryFactory create(Provider<ItineraryDao> itineraryDaoProvider, Provider<ItineraryApi> itineraryApiProvider) {
        return new StationRepositoryFactory(itineraryDaoProvider, itineraryApiProvider);
    }

    /**
     * Passes the DAO first and the API second, the order the StationRepository constructor takes
     * them.
     */
    public static StationRepository newInstance(ItineraryDao itineraryDao, ItineraryApi itineraryApi) {
        return new StationRepository(itineraryDao, itineraryApi);
    }

    @Override
    public StationRepository get() {
        // Makes a new repository on every call. Any sharing has to come from the providers.
        return newInstance(this.itineraryDaoProvider.get(), this.itineraryApiProvider.get());
    }
}
