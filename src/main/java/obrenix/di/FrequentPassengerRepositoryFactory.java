/*
 * Dagger factory for SessionRepository that takes a LoginRepositoryImpl from its provider and
 * hands it to ObreNixComponent.provideFrequentPassengerRepository. The get method repeats both
 * steps on every call, with no caching. The static provide method runs the binding once from a
 * value already resolved.
 */
package obrenix.di;

import app.session.SessionRepository;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import login.repository.LoginRepositoryImpl;

public final class FrequentPassengerRepositoryFactory implements Factory<SessionRepository> {
  private final ObreNixComponent component;

  private final Provider<LoginRepositoryImpl> provider;

  private FrequentPassengerRepositoryFactory(ObreNixComponent component, Provider<LoginRepositoryImpl> provider) {  
    this.component = component;
    this.provider = provider;
  }

  public static FrequentPassengerRepositoryFactory create(ObreNixComponent component, Provider<LoginRepositoryImpl> provider) {  
    return new FrequentPassengerRepositoryFactory(component, provider);
  }

  public static SessionRepository provideFrequentPassengerRepository(ObreNixComponent component, LoginRepositoryImpl loginRepositoryImpl) {    
    // A null from the component raises NullPointerException rather than being returned.
    return Preconditions.checkNotNullFromProvides(component.provideFrequentPassengerRepository(loginRepositoryImpl));
  }

  @Override
  public SessionRepository get() {    
    return provideFrequentPassengerRepository(component, provider.get());
  }
}
