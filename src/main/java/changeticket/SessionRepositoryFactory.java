/*
 * Dagger factory that turns a LoginRepositoryImpl from its provider into a SessionRepository
 * through ChangeTicketModule. create builds the factory, get resolves the provider on every call,
 * and provide can also be called directly with an instance.
 */
package changeticket;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import app.session.SessionRepository;
import login.repository.LoginRepositoryImpl;

public final class SessionRepositoryFactory implements Factory<SessionRepository> {
    private final ChangeTicketModule module;
    private final Provider<LoginRepositoryImpl> provider;

    private SessionRepositoryFactory(ChangeTicketModule module,
        Provider<LoginRepositoryImpl> provider) {
        this.module = module;
        this.provider = provider;
    }

    public static SessionRepositoryFactory create(ChangeTicketModule module,
        Provider<LoginRepositoryImpl> provider) {
        return new SessionRepositoryFactory(module, provider);
    }

    @Override public SessionRepository get() {
        return provide(module, provider.get());
    }

    public static SessionRepository provide(ChangeTicketModule module, LoginRepositoryImpl useCase) {
        // checkNotNullFromProvides throws if the module method returns null, so callers never
        // receive null.
        return Preconditions.checkNotNullFromProvides(module.provideChangeTicketUseCase(useCase));
    }
}
