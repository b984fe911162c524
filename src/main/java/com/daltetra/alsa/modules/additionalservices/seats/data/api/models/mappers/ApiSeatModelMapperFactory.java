/*
 * Dagger factory that builds a new ApiSeatModelMapper from two providers, one for SeatTypeMapper
 * and one for ApiPassengerFaresListMapper. create() stores the providers. createInstance() takes
 * instances that are already built.
 */
package com.daltetra.alsa.modules.additionalservices.seats.data.api.models.mappers;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class ApiSeatModelMapperFactory implements Factory<ApiSeatModelMapper> {
  private final Provider<SeatTypeMapper> seatTypeMapperProvider;
  private final Provider<ApiPassengerFaresListMapper> passengerFaresMapperProvider;

  private ApiSeatModelMapperFactory(Provider<SeatTypeMapper> seatTypeMapperProvider,
      Provider<ApiPassengerFaresListMapper> passengerFaresMapperProvider) {
    this.seatTypeMapperProvider = seatTypeMapperProvider;
    this.passengerFaresMapperProvider = passengerFaresMapperProvider;
  }

  @Override
  public ApiSeatModelMapper get() {
    // Both providers are asked on every call, the type mapper first and then the fares mapper, so
    // each new mapper may get fresh collaborators.
    return createInstance(seatTypeMapperProvider.get(), passengerFaresMapperProvider.get());
  }

  public static ApiSeatModelMapperFactory create(Provider<SeatTypeMapper> seatTypeMapperProvider,
      Provider<ApiPassengerFaresListMapper> passengerFaresMapperProvider) {
    return new ApiSeatModelMapperFactory(seatTypeMapperProvider, passengerFaresMapperProvider);
  }

  public static ApiSeatModelMapper createInstance(SeatTypeMapper seatTypeMapper,
      ApiPassengerFaresListMapper passengerFaresMapper) {
    return new ApiSeatModelMapper(seatTypeMapper, passengerFaresMapper);
  }
}
