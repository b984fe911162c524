/*
 * Dagger factory for SessionRepository in the ticket detail graph. It resolves a
 * LoginRepositoryImpl on each get and returns it unchanged through
 * DetailTicketModule.provideDetailRepository.
 */
package tickets.di;

import app.session.SessionRepository;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import login.repository.LoginRepositoryImpl;

public final class DetailRepositoryFactory implements Factory<SessionRepository> {
  private final DetailTicketModule module;

  private final Provider<LoginRepositoryImpl> provider;

  private DetailRepositoryFactory(DetailTicketModule module, Provider<LoginRepositoryImpl> provider) {  
    this.module = module;
    this.provider = provider;
  }

  public static DetailRepositoryFactory create(DetailTicketModule module, Provider<LoginRepositoryImpl> provider) {  
    return new DetailRepositoryFactory(module, provider);
  }

  public static SessionRepository provideDetailRepository(DetailTicketModule module, LoginRepositoryImpl loginRepositoryImpl) {    
    // Throws NullPointerException rather than returning null; since the module returns its
    // argument, only a null from the provider triggers it.
    return Preconditions.checkNotNullFromProvides(module.provideDetailRepository(loginRepositoryImpl));
  }

  @Override
  public SessionRepository get() {    
    // No caching: each call resolves the provider again.
    return provideDetailRepository(module, provider.get());
  }
}
