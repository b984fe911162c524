/*
 * Supplies SeatModel with no dependencies: get calls provideSeatModel, which makes a new SeatModel
 * keyed by IntegerUniqueKey(0). Every call therefore returns a distinct object carrying that same
 * key.
 */
package additionalservices.di;

import com.daltetra.alsa.modules.changeseat.domain.models.SeatModel;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideSeatModelFactory implements Factory<SeatModel> {
  private final AdditionalServicesModule module;

  private ProvideSeatModelFactory(AdditionalServicesModule module) {
    this.module = module;
  }

  public static ProvideSeatModelFactory create(AdditionalServicesModule module) {
    return new ProvideSeatModelFactory(module);
  }

  public static SeatModel proxyProvideSeatModel(AdditionalServicesModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideSeatModel());
  }

  @Override
  public SeatModel get() {
    return proxyProvideSeatModel(module);
  }
}
