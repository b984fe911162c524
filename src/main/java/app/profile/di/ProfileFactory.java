/*
 * Dagger factory that builds a new ProfilePresenter on each get, resolving the session repository
 * from the stored provider at that moment.
 */
package app.profile.di;

import dagger.internal.Factory;
import dagger.internal.Provider;
import app.session.SessionRepository;

public final class ProfileFactory implements Factory<ProfilePresenter> {

    private final Provider<SessionRepository> provider;

    private ProfileFactory(Provider<SessionRepository> provider){
        this.provider = provider;
    }

    /**
     * create only wraps the provider; nothing is resolved until get is called.
     */
    public static  ProfileFactory create(Provider<SessionRepository> configuration){
        return new ProfileFactory(configuration);
    }

    public static ProfilePresenter provideInstance(SessionRepository sessionRepository){
        return new ProfilePresenter(sessionRepository);
    }

    @Override public ProfilePresenter get() {
        return provideInstance(provider.get());
    }
}
