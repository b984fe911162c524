/*
 * Dagger factory that builds the ObreNix list adapter. It resolves an ObreNixViewHolderFactory and
 * passes it to ObreNixModule.provideObreNixAdapter, which wraps it in a VisitableAdapter.
 */
package obrenix.di;

import adapters.VisitableAdapter;
import app.presentation.passengers.ObreNixViewHolderFactory;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class VisitableAdapterFactory implements Factory<VisitableAdapter> {
  private final ObreNixModule module;

  private final Provider<ObreNixViewHolderFactory> provider;

  private VisitableAdapterFactory(ObreNixModule module, Provider<ObreNixViewHolderFactory> provider) {  
    this.module = module;
    this.provider = provider;
  }

  public static VisitableAdapterFactory create(ObreNixModule module, Provider<ObreNixViewHolderFactory> provider) {  
    return new VisitableAdapterFactory(module, provider);
  }

  public static VisitableAdapter provideObreNixAdapter(ObreNixModule module, ObreNixViewHolderFactory viewHolderFactory) {    
    return Preconditions.checkNotNullFromProvides(module.provideObreNixAdapter(viewHolderFactory));
  }

  @Override
  public VisitableAdapter get() {    
    // Because the module constructs a new VisitableAdapter each time, every get returns a distinct
    // adapter instance; callers that need one shared adapter have to hold on to the result.
    return provideObreNixAdapter(module, provider.get());
  }
}
