/*
 * Dagger factory that builds a LogoutCallable: it holds one Provider per constructor argument, and
 * get() resolves each provider and passes the values to provideInstance, which calls the
 * constructor. No instance is cached here, so every get() yields a new LogoutCallable.
 */
package app.appdata;

import ticketdata.CancelInteractor;
import app.delegate.Delegate;
import dagger.internal.Factory;
import javax.inject.Provider;
import app.session.SessionRepository;

public final class LogoutCallableFactory implements Factory<LogoutCallable> {
    private final Provider<SessionRepository> databaseProvider;
    private final Provider<Delegate> preferencesProvider;
    private final Provider<CancelInteractor> searchHistoryProvider;

    private LogoutCallableFactory(
            Provider<SessionRepository> databaseProvider,
            Provider<Delegate> preferencesProvider,
            Provider<CancelInteractor> searchHistoryProvider
    ) {
        this.databaseProvider = databaseProvider;
        this.preferencesProvider = preferencesProvider;
        this.searchHistoryProvider = searchHistoryProvider;
    }

    public static LogoutCallableFactory create(
            Provider<SessionRepository> databaseProvider,
            Provider<Delegate> preferencesProvider,
            Provider<CancelInteractor> searchHistoryProvider
    ) {
        return new LogoutCallableFactory(databaseProvider, preferencesProvider, searchHistoryProvider);
    }

    /**
     * Static entry point that works without a factory instance; the argument order must match the
     * LogoutCallable constructor.
     */
    public static LogoutCallable provideInstance(SessionRepository database, Delegate preferences, CancelInteractor searchHistory) {
        return new LogoutCallable(database, preferences, searchHistory);
    }

    @Override
    public LogoutCallable get() {
        // Providers are queried in constructor order on every call; whether their values are
        // shared depends on the providers' own scoping.
        return provideInstance(databaseProvider.get(), preferencesProvider.get(), searchHistoryProvider.get());
    }
}
