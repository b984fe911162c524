package tickets.di;

import adapters.VisitableAdapter;
import tickets.ui.TicketViewHolderFactory;

/**
 * Wraps the module's adapter binding. Each call yields a new adapter around the current view
 * holder factory.
 */
public final class TicketsAdapterFactory implements Oe.d_2<VisitableAdapter> {
  private final TicketsModule module;

  private final Oe.g_2<TicketViewHolderFactory> provider;

  private TicketsAdapterFactory(TicketsModule module, Oe.g_2<TicketViewHolderFactory> provider) {  
    this.module = module;
    this.provider = provider;
  }

  public static TicketsAdapterFactory create(TicketsModule module, Oe.g_2<TicketViewHolderFactory> provider) {  
    return new TicketsAdapterFactory(module, provider);
  }

  /**
   * For callers that already hold a TicketViewHolderFactory.
   */
  public static VisitableAdapter provideTicketsAdapter(TicketsModule module, TicketViewHolderFactory holderFactory) {    
    return Oe.f_2.e(module.provideTicketsAdapter(holderFactory));
  }

  @Override
  public VisitableAdapter get() {    
    return provideTicketsAdapter(module, provider.get());
  }
}
