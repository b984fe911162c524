package app.seats.mapping;

import Oe.d_2;
import Oe.g_2;

import com.daltetra.alsa.modules.additionalservices.bus.domain.models.BusModel;
import com.daltetra.alsa.modules.additionalservices.seats.data.api.models.mappers.ApiSeatModelMapper;

public final class BusSeatsMapperFactory<T extends BusModel> implements d_2<BusSeatsMapper<T>> {
  private final g_2<ApiSeatModelMapper> provider;

  private BusSeatsMapperFactory(g_2<ApiSeatModelMapper> provider) {
    this.provider = provider;
  }

  /**
   * T is fixed per factory, so each bus type needs its own factory instance.
   */
  public static <T extends BusModel> BusSeatsMapperFactory<T> create(
      g_2<ApiSeatModelMapper> provider) {
    return new BusSeatsMapperFactory<T>(provider);
  }

  public static <T extends BusModel> BusSeatsMapper<T> createInstance(
      ApiSeatModelMapper apiApiSeatModelMapper) {
    return new BusSeatsMapper<T>(apiApiSeatModelMapper);
  }

  @Override
  public BusSeatsMapper<T> get() {
    return createInstance(provider.get());
  }
}
