/*
 * Shared bindings for login form activity modules: each method returns its argument unchanged,
 * exposing a concrete implementation under a wider interface type.
 */
package login.di;

import app.contents.data.ContentsRepository;
import app.contents.domain.ContentsDomainRepository;
import app.di2.ActivityModule;
import app.session.SessionRepository;
import login.repository.LoginRepositoryImpl;

import com.daltetra.alsa.modules.login.presentation.LoginFormActivity;

/**
 * Bindings shared by the module of every login form activity.
 */
public abstract class LoginModule<T extends LoginFormActivity> extends ActivityModule<T> {
    /**
     * Returns the ContentsRepository itself as the ContentsDomainRepository, with no wrapping.
     */
    public ContentsDomainRepository provideLoginPresenter(ContentsRepository dataStore) {
        return dataStore;
    }

    public SessionRepository provideLoginRepository(LoginRepositoryImpl loginRepositoryImpl) {
        return loginRepositoryImpl;
    }
}
