package tickets.di;

import app.session.SessionRepository;
import login.repository.LoginRepositoryImpl;

/**
 * Yields the LoginRepositoryImpl as the tickets screen's SessionRepository, reading the source on
 * each call.
 */
public final class TicketsRepositoryFactory implements Oe.d_2<SessionRepository> {
  private final TicketsModule module;

  private final Oe.g_2<LoginRepositoryImpl> provider;

  private TicketsRepositoryFactory(TicketsModule module, Oe.g_2<LoginRepositoryImpl> provider) {  
    this.module = module;
    this.provider = provider;
  }

  public static TicketsRepositoryFactory create(TicketsModule module, Oe.g_2<LoginRepositoryImpl> provider) {  
    return new TicketsRepositoryFactory(module, provider);
  }

  /**
   * For callers that already hold a LoginRepositoryImpl.
   */
  public static SessionRepository provideTicketsRepository(TicketsModule module, LoginRepositoryImpl loginRepositoryImpl) {    
    return Oe.f_2.e(module.provideTicketsRepository(loginRepositoryImpl));
  }

  @Override
  public SessionRepository get() {    
    return provideTicketsRepository(module, provider.get());
  }
}
