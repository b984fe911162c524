package com.daltetra.alsa.modules.additionalservices.seats.data.api.models.mappers;

/**
 * Each get() wraps the provider's current seat mapper in a new list mapper.
 */
public final class ApiSeatModelListMapperFactory implements Oe.d_2<ApiSeatModelListMapper> {
  private final Oe.g_2<ApiSeatModelMapper> seatMapperProvider;

  private ApiSeatModelListMapperFactory(Oe.g_2<ApiSeatModelMapper> seatMapperProvider) {
    this.seatMapperProvider = seatMapperProvider;
  }

  @Override
  public ApiSeatModelListMapper get() {
    return createInstance(seatMapperProvider.get());
  }

  public static ApiSeatModelListMapperFactory create(Oe.g_2<ApiSeatModelMapper> seatMapperProvider) {
    return new ApiSeatModelListMapperFactory(seatMapperProvider);
  }

  /**
   * Lets callers build the list mapper directly from a seat mapper, without a provider.
   */
  public static ApiSeatModelListMapper createInstance(ApiSeatModelMapper seatMapper) {
    return new ApiSeatModelListMapper(seatMapper);
  }
}
