package tickets.di;

import app.session.SessionRepository;
import login.repository.LoginRepositoryImpl;

/**
 * Yields the LoginRepositoryImpl as the detail screen's SessionRepository, reading the source on
 * each call.
 */
public final class DetailRepositoryFactory implements Oe.d_2<SessionRepository> {
  private final DetailTicketModule module;

  private final Oe.g_2<LoginRepositoryImpl> provider;

  private DetailRepositoryFactory(DetailTicketModule module, Oe.g_2<LoginRepositoryImpl> provider) {  
    this.module = module;
    this.provider = provider;
  }

  public static DetailRepositoryFactory create(DetailTicketModule module, Oe.g_2<LoginRepositoryImpl> provider) {  
    return new DetailRepositoryFactory(module, provider);
  }

  /**
   * For callers that already hold a LoginRepositoryImpl.
   */
  public static SessionRepository provideDetailRepository(DetailTicketModule module, LoginRepositoryImpl loginRepositoryImpl) {    
    return Oe.f_2.e(module.provideDetailRepository(loginRepositoryImpl));
  }

  @Override
  public SessionRepository get() {    
    return provideDetailRepository(module, provider.get());
  }
}
