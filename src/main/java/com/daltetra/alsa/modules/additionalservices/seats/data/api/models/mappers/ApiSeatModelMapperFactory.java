package com.daltetra.alsa.modules.additionalservices.seats.data.api.models.mappers;

/**
 * Supplies ApiSeatModelMapper, pulling the seat-type and fares mappers from their providers on
 * every get().
 */
public final class ApiSeatModelMapperFactory implements Oe.d_2<ApiSeatModelMapper> {
  private final Oe.g_2<SeatTypeMapper> seatTypeMapperProvider;
  private final Oe.g_2<ApiPassengerFaresListMapper> passengerFaresMapperProvider;

  private ApiSeatModelMapperFactory(Oe.g_2<SeatTypeMapper> seatTypeMapperProvider,
      Oe.g_2<ApiPassengerFaresListMapper> passengerFaresMapperProvider) {
    this.seatTypeMapperProvider = seatTypeMapperProvider;
    this.passengerFaresMapperProvider = passengerFaresMapperProvider;
  }

  /**
   * No instance is kept, so each call returns a new mapper.
   */
  @Override
  public ApiSeatModelMapper get() {
    return createInstance(seatTypeMapperProvider.get(), passengerFaresMapperProvider.get());
  }

  public static ApiSeatModelMapperFactory create(Oe.g_2<SeatTypeMapper> seatTypeMapperProvider,
      Oe.g_2<ApiPassengerFaresListMapper> passengerFaresMapperProvider) {
    return new ApiSeatModelMapperFactory(seatTypeMapperProvider, passengerFaresMapperProvider);
  }

  /**
   * Both mappers go straight to the constructor, so it can be called without providers.
   */
  public static ApiSeatModelMapper createInstance(SeatTypeMapper seatTypeMapper,
      ApiPassengerFaresListMapper passengerFaresMapper) {
    return new ApiSeatModelMapper(seatTypeMapper, passengerFaresMapper);
  }
}
