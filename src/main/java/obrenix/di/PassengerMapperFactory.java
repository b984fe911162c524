package obrenix.di;

import app.di.purchase.FrecuencyPassengerRepository;
import app.passengers.domain.PassengerFrequencyService;

/**
 * Supplies PassengerFrequencyService through the component, built from the frequent-passenger
 * repository. ObreNixMapperFactory makes the same binding through the module.
 */
public final class PassengerMapperFactory implements Oe.d_2<PassengerFrequencyService> {
  private final ObreNixComponent component;

  private final Oe.g_2<FrecuencyPassengerRepository> provider;

  private PassengerMapperFactory(ObreNixComponent component, Oe.g_2<FrecuencyPassengerRepository> provider) {  
    this.component = component;
    this.provider = provider;
  }

  public static PassengerMapperFactory create(ObreNixComponent component, Oe.g_2<FrecuencyPassengerRepository> provider) {  
    return new PassengerMapperFactory(component, provider);
  }

  /**
   * For callers that already hold the repository and need no factory.
   */
  public static PassengerFrequencyService providePassengerMapper(ObreNixComponent component, FrecuencyPassengerRepository frecuencyPassengerRepository) {    
    return Oe.f_2.e(component.providePassengerMapper(frecuencyPassengerRepository));
  }

  @Override
  public PassengerFrequencyService get() {    
    // Reads the repository source afresh on every call.
    return providePassengerMapper(component, provider.get());
  }
}
