/*
 * Dagger factory for CancelInteractor in the tickets list graph. Its get method resolves a
 * CancelService and returns it through TicketsModule.provideTicketsPresenter, which hands back
 * that same object.
 */
package tickets.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import tickets.data.CancelService;
import ticketdata.CancelInteractor;

public final class TicketsPresenterFactory implements Factory<CancelInteractor> {
  private final TicketsModule module;

  private final Provider<CancelService> provider;

  private TicketsPresenterFactory(TicketsModule module, Provider<CancelService> provider) {  
    this.module = module;
    this.provider = provider;
  }

  public static TicketsPresenterFactory create(TicketsModule module, Provider<CancelService> provider) {  
    return new TicketsPresenterFactory(module, provider);
  }

  public static CancelInteractor provideTicketsPresenter(TicketsModule module, CancelService cancelService) {    
    // Throws NullPointerException instead of returning null; only a null CancelService from the
    // provider can cause it.
    return Preconditions.checkNotNullFromProvides(module.provideTicketsPresenter(cancelService));
  }

  @Override
  public CancelInteractor get() {    
    return provideTicketsPresenter(module, provider.get());
  }
}
