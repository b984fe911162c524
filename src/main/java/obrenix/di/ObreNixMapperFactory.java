package obrenix.di;

import app.di.purchase.FrecuencyPassengerRepository;
import app.passengers.domain.PassengerFrequencyService;

/**
 * Module-based counterpart of PassengerMapperFactory. Both hand back the repository as a
 * PassengerFrequencyService.
 */
public final class ObreNixMapperFactory implements Oe.d_2<PassengerFrequencyService> {
  private final ObreNixModule module;

  private final Oe.g_2<FrecuencyPassengerRepository> provider;

  private ObreNixMapperFactory(ObreNixModule module, Oe.g_2<FrecuencyPassengerRepository> provider) {  
    this.module = module;
    this.provider = provider;
  }

  public static ObreNixMapperFactory create(ObreNixModule module, Oe.g_2<FrecuencyPassengerRepository> provider) {  
    return new ObreNixMapperFactory(module, provider);
  }

  /**
   * Delegates to the module's providePassengerMapper, whose name differs from this method's.
   */
  public static PassengerFrequencyService provideObreNixMapper(ObreNixModule module, FrecuencyPassengerRepository frecuencyPassengerRepository) {    
    return Oe.f_2.e(module.providePassengerMapper(frecuencyPassengerRepository));
  }

  @Override
  public PassengerFrequencyService get() {    
    // Reads the repository source afresh on every call.
    return provideObreNixMapper(module, provider.get());
  }
}
