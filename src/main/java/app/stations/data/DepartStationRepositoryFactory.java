/*
 * Builds a DepartStationRepository from a TicketApi, a TicketDao and a Cache, each taken from its
 * own Provider. The constructor is private, so create is the only way to get a factory.
 */
package app.stations.data;

import dagger.internal.Factory;
import dagger.internal.Provider;

import app.ticket.TicketDao;

import app.cache.Cache;
import app.di.gateway.TicketApi;

public final class DepartStationRepositoryFactory implements Factory<DepartStationRepository> {

    private final Provider<TicketApi> ticketApiProvider;

    private final Provider<TicketDao> ticketDaoProvider;

    private final Provider<Cache> cacheProvider;

    private DepartStationRepositoryFactory(Provider<TicketApi> ticketApiProvider, Provider<TicketDao> ticketDaoProvider, Provider<Cache> cacheProvider) {
        this.ticketApiProvider = ticketApiProvider;
        this.ticketDaoProvider = ticketDaoProvider;
        this.cacheProvider = cacheProvider;
    }

    public static DepartStationRepositoryFactory create(Provider<TicketApi> ticketApiProvider, Provider<TicketDao> ticketDaoProvider, Provider<Cache> cacheProvider) {
        return new DepartStationRepositoryFactory(ticketApiProvider, ticketDaoProvider, cacheProvider);
    }

    /**
     * Calls the constructor directly, so callers that already hold the three values can skip the
     * providers. The order is api, DAO, cache.
     */
    public static DepartStationRepository newInstance(TicketApi ticketApi, TicketDao ticketDao, Cache cache) {
        return new DepartStationRepository(ticketApi, ticketDao, cache);
    }

    @Override
    public DepartStationRepository get() {
        // Java evaluates arguments left to right, so the providers are asked in the order api,
        // DAO, cache. A new repository is made on every call.
        return newInstance(this.ticketApiProvider.get(), this.ticketDaoProvider.get(), this.cacheProvider.get());
    }
}
