package obrenix.di;

import app.session.SessionRepository;
import login.repository.LoginRepositoryImpl;

/**
 * Result is a SessionRepository built by the component from LoginRepositoryImpl.
 * PassengerRepositoryFactory makes the same binding through the module.
 */
public final class FrequentPassengerRepositoryFactory implements Oe.d_2<SessionRepository> {
  private final ObreNixComponent component;

  private final Oe.g_2<LoginRepositoryImpl> provider;

  private FrequentPassengerRepositoryFactory(ObreNixComponent component, Oe.g_2<LoginRepositoryImpl> provider) {  
    this.component = component;
    this.provider = provider;
  }

  public static FrequentPassengerRepositoryFactory create(ObreNixComponent component, Oe.g_2<LoginRepositoryImpl> provider) {  
    return new FrequentPassengerRepositoryFactory(component, provider);
  }

  /**
   * For callers that already hold a LoginRepositoryImpl.
   */
  public static SessionRepository provideFrequentPassengerRepository(ObreNixComponent component, LoginRepositoryImpl loginRepositoryImpl) {    
    return Oe.f_2.e(component.provideFrequentPassengerRepository(loginRepositoryImpl));
  }

  @Override
  public SessionRepository get() {    
    return provideFrequentPassengerRepository(component, provider.get());
  }
}
