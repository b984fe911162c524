/*
 * Dagger factory for ChangesMapper, which has two dependencies: the additional-service mapper and
 * the seats module's seat mapper. create stores the providers for both. get asks each provider
 * once per call and passes the results to newInstance, and newInstance calls the constructor.
 */
package app.additionalservices.mappers;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ChangesMapperProvider implements Factory<ChangesMapper> {
  private final Provider<AdditionalServiceMapper> serviceMapperProvider;

  private final Provider<com.daltetra.alsa.modules.additionalservices.seats.data.api.models.mappers.ApiSeatModelMapper> seatMapperProvider;

  /**
   * Private, so create is the only way to get an instance.
   */
  private ChangesMapperProvider(Provider<AdditionalServiceMapper> serviceMapperProvider,
      Provider<com.daltetra.alsa.modules.additionalservices.seats.data.api.models.mappers.ApiSeatModelMapper> seatMapperProvider) {
    this.serviceMapperProvider = serviceMapperProvider;
    this.seatMapperProvider = seatMapperProvider;
  }

  /**
   * Builds a new ChangesMapper on each call, fetching the service mapper before the seat mapper.
   */
  @Override
  public ChangesMapper get() {
    return newInstance(serviceMapperProvider.get(), seatMapperProvider.get());
  }

  public static ChangesMapperProvider create(Provider<AdditionalServiceMapper> serviceMapperProvider,
      Provider<com.daltetra.alsa.modules.additionalservices.seats.data.api.models.mappers.ApiSeatModelMapper> seatMapperProvider) {
    return new ChangesMapperProvider(serviceMapperProvider, seatMapperProvider);
  }

  public static ChangesMapper newInstance(AdditionalServiceMapper serviceMapper,
      com.daltetra.alsa.modules.additionalservices.seats.data.api.models.mappers.ApiSeatModelMapper seatMapper) {
    return new ChangesMapper(serviceMapper, seatMapper);
  }
}
