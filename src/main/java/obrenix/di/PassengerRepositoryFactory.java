/*
 * Dagger factory for SessionRepository in the ObreNix graph. It resolves a LoginRepositoryImpl and
 * passes it through ObreNixModule.providePassengerRepository, which returns it unchanged.
 * FrequentPassengerRepositoryFactory also yields a SessionRepository, but through the component
 * instead of the module.
 */
package obrenix.di;

import app.session.SessionRepository;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import login.repository.LoginRepositoryImpl;

public final class PassengerRepositoryFactory implements Factory<SessionRepository> {
  private final ObreNixModule module;

  private final Provider<LoginRepositoryImpl> provider;

  private PassengerRepositoryFactory(ObreNixModule module, Provider<LoginRepositoryImpl> provider) {  
    this.module = module;
    this.provider = provider;
  }

  public static PassengerRepositoryFactory create(ObreNixModule module, Provider<LoginRepositoryImpl> provider) {  
    return new PassengerRepositoryFactory(module, provider);
  }

  public static SessionRepository providePassengerRepository(ObreNixModule module, LoginRepositoryImpl loginRepositoryImpl) {    
    // The null check can only trip if the provider itself returned null, since the module returns
    // its argument.
    return Preconditions.checkNotNullFromProvides(module.providePassengerRepository(loginRepositoryImpl));
  }

  @Override
  public SessionRepository get() {    
    return providePassengerRepository(module, provider.get());
  }
}
