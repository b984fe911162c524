/*
 * Supplies SessionRepository to Dagger from a LoginRepositoryImpl: get takes one from its provider
 * and passes it, with the held ContentsModule, to provideContentsRepository. That method calls the
 * module's provideRemoteRepository and checks the result. The session contract is thus met by
 * whatever the module builds from the login repository.
 */
package app.contents.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import app.session.SessionRepository;
import login.repository.LoginRepositoryImpl;

public final class SessionRepositoryFactory implements Factory<SessionRepository>
{
    private final ContentsModule module;
    private final Provider<LoginRepositoryImpl> repositoryProvider;

    private SessionRepositoryFactory(ContentsModule module, Provider<LoginRepositoryImpl> repositoryProvider)
    {
        this.module = module;
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public SessionRepository get()
    {
        return provideContentsRepository(this.module, this.repositoryProvider.get());
    }

    public static SessionRepositoryFactory create(ContentsModule module, Provider<LoginRepositoryImpl> repositoryProvider)
    {
        return new SessionRepositoryFactory(module, repositoryProvider);
    }

    /**
     * Used by get. The module's result goes through checkNotNullFromProvides before return.
     */
    public static SessionRepository provideContentsRepository(ContentsModule module, LoginRepositoryImpl repository)
    {
        // Throws NullPointerException if provideRemoteRepository returns null.
        return Preconditions.checkNotNullFromProvides(module.provideRemoteRepository(repository));
    }
}
