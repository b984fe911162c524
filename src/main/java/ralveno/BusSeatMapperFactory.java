package ralveno;

import dagger.internal.Factory;
import dagger.internal.Provider;
import bellaro.SeatModelMapper;

import com.daltetra.alsa.modules.additionalservices.bus.domain.models.BusModel;

/**
 * Dagger factory that resolves a seat model mapper from its provider and wraps it in a new
 * BusSeatMapper on each get call.
 */
public final class BusSeatMapperFactory<M extends BusModel> implements Factory<BusSeatMapper<M>> {
  private final Provider<SeatModelMapper> provider;

  private BusSeatMapperFactory(Provider<SeatModelMapper> provider) {
    this.provider = provider;
  }

  /**
   * The model type is fixed here only at the type level; the stored provider does not depend on
   * it.
   */
  public static <M extends BusModel> BusSeatMapperFactory<M> create(
      Provider<SeatModelMapper> provider) {
    return new BusSeatMapperFactory<M>(provider);
  }

  public static <M extends BusModel> BusSeatMapper<M> newInstance(SeatModelMapper seatMapper) {
    return new BusSeatMapper<M>(seatMapper);
  }

  @Override
  public BusSeatMapper<M> get() {
    // A fresh mapper is built on every call, so instances are not shared.
    return newInstance(provider.get());
  }
}
