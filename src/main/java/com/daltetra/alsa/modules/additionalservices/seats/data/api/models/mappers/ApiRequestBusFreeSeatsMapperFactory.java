package com.daltetra.alsa.modules.additionalservices.seats.data.api.models.mappers;

/**
 * Builds an ApiPassengerFaresListMapper, not a bus-seats mapper, wrapping a fares mapper taken
 * from the provider.
 */
public final class ApiRequestBusFreeSeatsMapperFactory implements Oe.d_2<ApiPassengerFaresListMapper> {
  private final Oe.g_2<ApiPassengerFaresMapper> mapperProvider;

  private ApiRequestBusFreeSeatsMapperFactory(Oe.g_2<ApiPassengerFaresMapper> mapperProvider) {
    this.mapperProvider = mapperProvider;
  }

  /**
   * No caching: every call asks the provider again and returns a new list mapper.
   */
  @Override
  public ApiPassengerFaresListMapper get() {
    return createInstance(mapperProvider.get());
  }

  public static ApiRequestBusFreeSeatsMapperFactory create(Oe.g_2<ApiPassengerFaresMapper> mapperProvider) {
    return new ApiRequestBusFreeSeatsMapperFactory(mapperProvider);
  }

  public static ApiPassengerFaresListMapper createInstance(ApiPassengerFaresMapper mapper) {
    return new ApiPassengerFaresListMapper(mapper);
  }
}
