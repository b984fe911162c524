/*
 * Dagger factory for the SearchTravelStore in this package. Each get pulls a TravelDao from the
 * provider passed to create and hands it to newInstance, which builds a new store on every call.
 */
package app.stations.data;

import dagger.internal.Factory;
import dagger.internal.Provider;

import travels.TravelDao;

public final class TravelStoreFactory implements Factory<SearchTravelStore> {

   private final Provider<TravelDao> travelDaoProvider;

    private TravelStoreFactory(Provider<TravelDao> travelDaoProvider) {
        this.travelDaoProvider = travelDaoProvider;
    }

    public static TravelStoreFactory create(Provider<TravelDao> travelDaoProvider) {
        return new TravelStoreFactory(travelDaoProvider);
    }

    public static SearchTravelStore newInstance(TravelDao travelDao) {
        return new SearchTravelStore(travelDao);
    }

    @Override
    public SearchTravelStore get() {
        return newInstance(this.travelDaoProvider.get());
    }
}
