/*
 * Dagger factory for SessionRepository in the tickets list graph. It resolves a
 * LoginRepositoryImpl and returns it unchanged through TicketsModule.provideTicketsRepository.
 */
package tickets.di;

import app.session.SessionRepository;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import login.repository.LoginRepositoryImpl;

public final class TicketsRepositoryFactory implements Factory<SessionRepository> {
  private final TicketsModule module;

  private final Provider<LoginRepositoryImpl> provider;

  private TicketsRepositoryFactory(TicketsModule module, Provider<LoginRepositoryImpl> provider) {  
    this.module = module;
    this.provider = provider;
  }

  public static TicketsRepositoryFactory create(TicketsModule module, Provider<LoginRepositoryImpl> provider) {  
    return new TicketsRepositoryFactory(module, provider);
  }

  public static SessionRepository provideTicketsRepository(TicketsModule module, LoginRepositoryImpl loginRepositoryImpl) {    
    // The null check can only trip if the provider yields null, because the module returns its
    // argument.
    return Preconditions.checkNotNullFromProvides(module.provideTicketsRepository(loginRepositoryImpl));
  }

  @Override
  public SessionRepository get() {    
    // Nothing is cached; every call asks the provider again.
    return provideTicketsRepository(module, provider.get());
  }
}
