/*
 * Dagger factory that supplies PassengerFrequencyService by passing a FrecuencyPassengerRepository
 * to ObreNixModule.providePassengerMapper, which returns that same repository object. The
 * factory's own method is named provideObreNixMapper, while the module method it calls is
 * providePassengerMapper.
 */
package obrenix.di;

import app.di.purchase.FrecuencyPassengerRepository;
import app.passengers.domain.PassengerFrequencyService;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ObreNixMapperFactory implements Factory<PassengerFrequencyService> {
  private final ObreNixModule module;

  private final Provider<FrecuencyPassengerRepository> provider;

  private ObreNixMapperFactory(ObreNixModule module, Provider<FrecuencyPassengerRepository> provider) {  
    this.module = module;
    this.provider = provider;
  }

  public static ObreNixMapperFactory create(ObreNixModule module, Provider<FrecuencyPassengerRepository> provider) {  
    return new ObreNixMapperFactory(module, provider);
  }

  public static PassengerFrequencyService provideObreNixMapper(ObreNixModule module, FrecuencyPassengerRepository frecuencyPassengerRepository) {    
    // Fails with NullPointerException if the module returns null, which can only happen when the
    // provider gave null.
    return Preconditions.checkNotNullFromProvides(module.providePassengerMapper(frecuencyPassengerRepository));
  }

  @Override
  public PassengerFrequencyService get() {    
    return provideObreNixMapper(module, provider.get());
  }
}
