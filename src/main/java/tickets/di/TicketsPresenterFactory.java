package tickets.di;

import tickets.data.CancelService;
import ticketdata.CancelInteractor;

/**
 * Yields the CancelService as a CancelInteractor through the tickets module, reading the source on
 * each call.
 */
public final class TicketsPresenterFactory implements Oe.d_2<CancelInteractor> {
  private final TicketsModule module;

  private final Oe.g_2<CancelService> provider;

  private TicketsPresenterFactory(TicketsModule module, Oe.g_2<CancelService> provider) {  
    this.module = module;
    this.provider = provider;
  }

  public static TicketsPresenterFactory create(TicketsModule module, Oe.g_2<CancelService> provider) {  
    return new TicketsPresenterFactory(module, provider);
  }

  /**
   * For callers that already hold the CancelService.
   */
  public static CancelInteractor provideTicketsPresenter(TicketsModule module, CancelService cancelService) {    
    return Oe.f_2.e(module.provideTicketsPresenter(cancelService));
  }

  @Override
  public CancelInteractor get() {    
    return provideTicketsPresenter(module, provider.get());
  }
}
