package app.confirmchange.di;

import app.session.SessionRepository;
import login.repository.LoginRepositoryImpl;
import Oe.d_2;
import Oe.f_2;
import Oe.g_2;

/**
 * Supplies SessionRepository from LoginRepositoryImpl via provideTracking, which returns the
 * argument unchanged.
 */
public final class ConfirmChangeModuleProvideTrackingFactory
        implements d_2<SessionRepository> {
    private final ConfirmChangeModule module;

    private final g_2<LoginRepositoryImpl> providerProvider;

    private ConfirmChangeModuleProvideTrackingFactory(ConfirmChangeModule module,
                                                     g_2<LoginRepositoryImpl> providerProvider) {
        this.module = module;
        this.providerProvider = providerProvider;
    }

    /**
     * Reads the provider on each call. This class keeps no instance of its own.
     */
    @Override
    public SessionRepository get() {
        return proxyProvideTracking(module, providerProvider.get());
    }

    public static ConfirmChangeModuleProvideTrackingFactory create(
            ConfirmChangeModule module,
            g_2<LoginRepositoryImpl> providerProvider) {
        return new ConfirmChangeModuleProvideTrackingFactory(module, providerProvider);
    }

    public static SessionRepository proxyProvideTracking(ConfirmChangeModule instance,
                                                         LoginRepositoryImpl value) {
        return f_2.e(instance.provideTracking(value));
    }
}
