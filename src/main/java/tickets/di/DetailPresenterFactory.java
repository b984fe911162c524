package tickets.di;

import tickets.data.CancelService;
import ticketdata.CancelInteractor;

/**
 * Yields the CancelService as a CancelInteractor through the detail module. No presenter is built.
 */
public final class DetailPresenterFactory implements Oe.d_2<CancelInteractor> {
  private final DetailTicketModule module;

  private final Oe.g_2<CancelService> provider;

  private DetailPresenterFactory(DetailTicketModule module, Oe.g_2<CancelService> provider) {  
    this.module = module;
    this.provider = provider;
  }

  public static DetailPresenterFactory create(DetailTicketModule module, Oe.g_2<CancelService> provider) {  
    return new DetailPresenterFactory(module, provider);
  }

  /**
   * For callers that already hold the CancelService.
   */
  public static CancelInteractor provideDetailPresenter(DetailTicketModule module, CancelService cancelService) {    
    return Oe.f_2.e(module.provideDetailPresenter(cancelService));
  }

  @Override
  public CancelInteractor get() {    
    return provideDetailPresenter(module, provider.get());
  }
}
