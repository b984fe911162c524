/*
 * Dagger factory for the tickets list adapter. It resolves a TicketViewHolderFactory and has
 * TicketsModule.provideTicketsAdapter wrap it in a VisitableAdapter. It shares its simple name
 * with the ObreNix adapter factory, so imports must name the right package.
 */
package tickets.di;

import adapters.VisitableAdapter;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import tickets.ui.TicketViewHolderFactory;

public final class VisitableAdapterFactory implements Factory<VisitableAdapter> {
  private final TicketsModule module;

  private final Provider<TicketViewHolderFactory> provider;

  private VisitableAdapterFactory(TicketsModule module, Provider<TicketViewHolderFactory> provider) {  
    this.module = module;
    this.provider = provider;
  }

  public static VisitableAdapterFactory create(TicketsModule module, Provider<TicketViewHolderFactory> provider) {  
    return new VisitableAdapterFactory(module, provider);
  }

  public static VisitableAdapter provideTicketsAdapter(TicketsModule module, TicketViewHolderFactory holderFactory) {    
    return Preconditions.checkNotNullFromProvides(module.provideTicketsAdapter(holderFactory));
  }

  @Override
  public VisitableAdapter get() {    
    // Yields a new adapter on every call, since the module constructs one each time.
    return provideTicketsAdapter(module, provider.get());
  }
}
