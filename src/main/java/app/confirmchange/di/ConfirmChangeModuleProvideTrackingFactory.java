/*
 * Supplies a SessionRepository by taking a LoginRepositoryImpl from its provider and running it
 * through ConfirmChangeModule.provideTracking, which returns that same object under the
 * SessionRepository type. get() repeats the provider lookup every time it is called.
 */
package app.confirmchange.di;

import app.session.SessionRepository;
import login.repository.LoginRepositoryImpl;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ConfirmChangeModuleProvideTrackingFactory
        implements Factory<SessionRepository> {
    private final ConfirmChangeModule module;

    private final Provider<LoginRepositoryImpl> providerProvider;

    private ConfirmChangeModuleProvideTrackingFactory(ConfirmChangeModule module,
                                                     Provider<LoginRepositoryImpl> providerProvider) {
        this.module = module;
        this.providerProvider = providerProvider;
    }

    @Override
    public SessionRepository get() {
        return proxyProvideTracking(module, providerProvider.get());
    }

    public static ConfirmChangeModuleProvideTrackingFactory create(
            ConfirmChangeModule module,
            Provider<LoginRepositoryImpl> providerProvider) {
        return new ConfirmChangeModuleProvideTrackingFactory(module, providerProvider);
    }

    public static SessionRepository proxyProvideTracking(ConfirmChangeModule instance,
                                                         LoginRepositoryImpl value) {
        // Null-checks the module's result: the value comes back as is when present, and a null
        // raises NullPointerException before it reaches the caller.
        return Preconditions.checkNotNullFromProvides(instance.provideTracking(value));
    }
}
