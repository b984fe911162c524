/*
 * create keeps a provider of UriProvider and a provider of UriCallback, since the constructor is
 * private. get() resolves both and passes them to newInstance, which builds the
 * PassbookSaveCallable with the UriProvider first and the UriCallback second; newInstance can also
 * be used directly with ready instances. Nothing is cached, so the callables share only what the
 * providers share.
 */
package app.booking.tasks;

import app.callbacks.UriCallback;
import app.callbacks.UriProvider;

import dagger.internal.Factory;
import dagger.internal.Provider;

/**
 * Builds a new PassbookSaveCallable on every get(). Arguments go in the order config, then
 * settings.
 */
public final class PassbookSaveCallableFactory implements Factory<PassbookSaveCallable> {
    private final Provider<UriProvider> configProvider;

    private final Provider<UriCallback> settingsProvider;

    private PassbookSaveCallableFactory(Provider<UriProvider> configProvider,
            Provider<UriCallback> settingsProvider) {
        this.configProvider = configProvider;
        this.settingsProvider = settingsProvider;
    }

    public static PassbookSaveCallableFactory create(Provider<UriProvider> configProvider,
            Provider<UriCallback> settingsProvider) {
        return new PassbookSaveCallableFactory(configProvider, settingsProvider);
    }

    public static PassbookSaveCallable newInstance(UriProvider config, UriCallback settings) {
        return new PassbookSaveCallable(config, settings);
    }

    /**
     * Each get() asks both providers again.
     */
    @Override
    public PassbookSaveCallable get() {
        return newInstance(configProvider.get(), settingsProvider.get());
    }
}
