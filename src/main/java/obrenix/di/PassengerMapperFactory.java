/*
 * Resolves a FrecuencyPassengerRepository from its provider on each get and passes it to
 * ObreNixComponent.providePassengerMapper, returning the result after a null check. Nothing is
 * cached between calls. The static providePassengerMapper runs the same binding for a caller that
 * already holds the repository.
 */
package obrenix.di;

import app.di.purchase.FrecuencyPassengerRepository;
import app.passengers.domain.PassengerFrequencyService;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Supplies PassengerFrequencyService through the component, built from the frequent-passenger
 * repository. ObreNixMapperFactory makes the same binding through the module.
 */
public final class PassengerMapperFactory implements Factory<PassengerFrequencyService> {
  private final ObreNixComponent component;

  private final Provider<FrecuencyPassengerRepository> provider;

  /**
   * Only stores the component and provider; the repository is not resolved until get runs.
   */
  private PassengerMapperFactory(ObreNixComponent component, Provider<FrecuencyPassengerRepository> provider) {  
    this.component = component;
    this.provider = provider;
  }

  public static PassengerMapperFactory create(ObreNixComponent component, Provider<FrecuencyPassengerRepository> provider) {  
    return new PassengerMapperFactory(component, provider);
  }

  public static PassengerFrequencyService providePassengerMapper(ObreNixComponent component, FrecuencyPassengerRepository frecuencyPassengerRepository) {    
    // Throws NullPointerException if the component method returns null.
    return Preconditions.checkNotNullFromProvides(component.providePassengerMapper(frecuencyPassengerRepository));
  }

  @Override
  public PassengerFrequencyService get() {    
    return providePassengerMapper(component, provider.get());
  }
}
