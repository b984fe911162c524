/*
 * Dagger factory for PassengerSummaryRequestMapper. On each get() it queries the stored
 * DiscountRequestMapper provider (named passengerMapperProvider) and hands the result to the
 * mapper constructor, which wraps it for discount lists.
 */
package payment.summary;

import dagger.internal.Factory;
import javax.inject.Provider;

import mappers.DiscountRequestMapper;

public final class PassengerSummaryRequestMapperFactory implements Factory<PassengerSummaryRequestMapper> {
  private final Provider<DiscountRequestMapper> passengerMapperProvider;

  private PassengerSummaryRequestMapperFactory(
      Provider<DiscountRequestMapper> passengerMapperProvider) {
    this.passengerMapperProvider = passengerMapperProvider;
  }

  public static PassengerSummaryRequestMapperFactory create(
      Provider<DiscountRequestMapper> passengerMapperProvider) {
    return new PassengerSummaryRequestMapperFactory(passengerMapperProvider);
  }

  /**
   * Direct construction path for when a DiscountRequestMapper is already at hand.
   */
  public static PassengerSummaryRequestMapper newInstance(DiscountRequestMapper passengerMapper) {
    return new PassengerSummaryRequestMapper(passengerMapper);
  }

  @Override
  public PassengerSummaryRequestMapper get() {
    return newInstance(passengerMapperProvider.get());
  }
}
