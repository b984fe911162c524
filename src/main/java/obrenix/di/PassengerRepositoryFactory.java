package obrenix.di;

import app.session.SessionRepository;
import login.repository.LoginRepositoryImpl;

/**
 * Binds SessionRepository through the module. The result is the LoginRepositoryImpl instance
 * itself, because the module returns its argument.
 */
public final class PassengerRepositoryFactory implements Oe.d_2<SessionRepository> {
  private final ObreNixModule module;

  private final Oe.g_2<LoginRepositoryImpl> provider;

  private PassengerRepositoryFactory(ObreNixModule module, Oe.g_2<LoginRepositoryImpl> provider) {  
    this.module = module;
    this.provider = provider;
  }

  public static PassengerRepositoryFactory create(ObreNixModule module, Oe.g_2<LoginRepositoryImpl> provider) {  
    return new PassengerRepositoryFactory(module, provider);
  }

  public static SessionRepository providePassengerRepository(ObreNixModule module, LoginRepositoryImpl loginRepositoryImpl) {    
    return Oe.f_2.e(module.providePassengerRepository(loginRepositoryImpl));
  }

  @Override
  public SessionRepository get() {    
    // Reads the LoginRepositoryImpl source afresh on every call.
    return providePassengerRepository(module, provider.get());
  }
}
