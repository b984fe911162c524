/*
 * Generic Dagger factory for BusSeatsMapper. Each get takes an ApiSeatModelMapper from the
 * provider and builds a new mapper for the bus model type T.
 */
package app.seats.mapping;

import dagger.internal.Factory;
import javax.inject.Provider;

import com.daltetra.alsa.modules.additionalservices.bus.domain.models.BusModel;
import com.daltetra.alsa.modules.additionalservices.seats.data.api.models.mappers.ApiSeatModelMapper;

public final class BusSeatsMapperFactory<T extends BusModel> implements Factory<BusSeatsMapper<T>> {
  private final Provider<ApiSeatModelMapper> provider;

  private BusSeatsMapperFactory(Provider<ApiSeatModelMapper> provider) {
    this.provider = provider;
  }

  public static <T extends BusModel> BusSeatsMapperFactory<T> create(
      Provider<ApiSeatModelMapper> provider) {
    // T comes only from the caller's type context; generics are erased, so nothing checks it at
    // runtime.
    return new BusSeatsMapperFactory<T>(provider);
  }

  public static <T extends BusModel> BusSeatsMapper<T> createInstance(
      ApiSeatModelMapper apiApiSeatModelMapper) {
    // Static path for callers that already hold a seat model mapper.
    return new BusSeatsMapper<T>(apiApiSeatModelMapper);
  }

  @Override
  public BusSeatsMapper<T> get() {
    // No mapper is stored, so each call builds a fresh one around the provider's value.
    return createInstance(provider.get());
  }
}
