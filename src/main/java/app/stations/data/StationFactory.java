/*
 * Dagger factory for StationActionRepository. create wraps a StationDao provider; each get asks
 * that provider for a DAO and hands it to newInstance, which builds a new repository every time.
 * newInstance can also be called directly with a DAO.
 */
package app.stations.data;

import dagger.internal.Factory;
import dagger.internal.Provider;

import app.stationstore.StationDao;

public final class StationFactory implements Factory<StationActionRepository> {

    private final Provider<StationDao> stationDaoProvider;

    /**
     * The private constructor leaves create as the only way to obtain a factory.
     */
    private StationFactory(Provider<StationDao> stationDaoProvider) {
        this.stationDaoProvider = stationDaoProvider;
    }

    public static StationFactory create(Provider<StationDao> stationDaoProvider) {
        return new StationFactory(stationDaoProvider);
    }

    public static StationActionRepository newInstance(StationDao stationDao) {
        return new StationActionRepository(stationDao);
    }

    @Override
    public StationActionRepository get() {
        return newInstance(this.stationDaoProvider.get());
    }
}
