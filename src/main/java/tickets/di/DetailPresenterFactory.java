/*
 * Dagger factory for CancelInteractor in the ticket detail graph. Its get method resolves a
 * CancelService and passes it to DetailTicketModule.provideDetailPresenter, which returns that
 * same object typed as CancelInteractor.
 */
package tickets.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import tickets.data.CancelService;
import ticketdata.CancelInteractor;

public final class DetailPresenterFactory implements Factory<CancelInteractor> {
  private final DetailTicketModule module;

  private final Provider<CancelService> provider;

  private DetailPresenterFactory(DetailTicketModule module, Provider<CancelService> provider) {  
    this.module = module;
    this.provider = provider;
  }

  public static DetailPresenterFactory create(DetailTicketModule module, Provider<CancelService> provider) {  
    return new DetailPresenterFactory(module, provider);
  }

  public static CancelInteractor provideDetailPresenter(DetailTicketModule module, CancelService cancelService) {    
    // Throws NullPointerException when the result is null, which with this module means the
    // provider returned null.
    return Preconditions.checkNotNullFromProvides(module.provideDetailPresenter(cancelService));
  }

  @Override
  public CancelInteractor get() {    
    return provideDetailPresenter(module, provider.get());
  }
}
