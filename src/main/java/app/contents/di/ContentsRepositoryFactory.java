package app.contents.di;

import Oe.d_2;
import Oe.f_2;
import Oe.g_2;

import app.session.SessionRepository;
import login.repository.LoginRepositoryImpl;

/**
 * Yields a SessionRepository built by the module's provideRemoteRepository from a
 * LoginRepositoryImpl.
 */
public final class ContentsRepositoryFactory implements d_2<SessionRepository>
{
    private final ContentsModule module;
    private final g_2<LoginRepositoryImpl> repositoryProvider;

    private ContentsRepositoryFactory(ContentsModule module, g_2<LoginRepositoryImpl> repositoryProvider)
    {
        this.module = module;
        this.repositoryProvider = repositoryProvider;
    }

    /**
     * Resolves LoginRepositoryImpl on each call and delegates to the static method.
     */
    @Override
    public SessionRepository get()
    {
        return provideContentsRepository(this.module, this.repositoryProvider.get());
    }

    public static ContentsRepositoryFactory create(ContentsModule module, g_2<LoginRepositoryImpl> repositoryProvider)
    {
        return new ContentsRepositoryFactory(module, repositoryProvider);
    }

    /**
     * Used by get. The module's result goes through f_2.e before return.
     */
    public static SessionRepository provideContentsRepository(ContentsModule module, LoginRepositoryImpl repository)
    {
        return f_2.e(module.provideRemoteRepository(repository));
    }
}
