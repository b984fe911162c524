/*
 * Dagger factory producing a SessionRepository for a login form activity of type T. Its get method
 * pulls a LoginRepositoryImpl from its provider and passes it to
 * LoginModule.provideLoginRepository, which returns that same instance.
 */
package login.di;

import app.session.SessionRepository;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import login.repository.LoginRepositoryImpl;

import com.daltetra.alsa.modules.login.presentation.LoginFormActivity;

public final class SessionRepositoryFactory<T extends LoginFormActivity> implements Factory<SessionRepository> {
  private final LoginModule<T> module;

  private final Provider<LoginRepositoryImpl> provider;

  private SessionRepositoryFactory(LoginModule<T> module, Provider<LoginRepositoryImpl> provider) {  
    this.module = module;
    this.provider = provider;
  }

  public static <T extends LoginFormActivity> SessionRepositoryFactory<T> create(LoginModule<T> module, Provider<LoginRepositoryImpl> provider) {  
    return new SessionRepositoryFactory<>(module, provider);
  }

  public static <T extends LoginFormActivity> SessionRepository provideLoginRepository(LoginModule<T> module, LoginRepositoryImpl loginRepositoryImpl) {    
    // A null from the module method raises NullPointerException here instead of reaching the
    // caller.
    return Preconditions.checkNotNullFromProvides(module.provideLoginRepository(loginRepositoryImpl));
  }

  @Override
  public SessionRepository get() {    
    // Nothing is cached, so each call asks the provider again; whether the instance is shared
    // depends on how that provider is scoped.
    return provideLoginRepository(module, provider.get());
  }
}
