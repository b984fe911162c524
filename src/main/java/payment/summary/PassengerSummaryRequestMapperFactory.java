package payment.summary;

import Oe.d_2;
import Oe.g_2;

import mappers.DiscountRequestMapper;

/**
 * Builds a PassengerSummaryRequestMapper from the DiscountRequestMapper that
 * passengerMapperProvider supplies.
 */
public final class PassengerSummaryRequestMapperFactory implements d_2<PassengerSummaryRequestMapper> {
  private final g_2<DiscountRequestMapper> passengerMapperProvider;

  private PassengerSummaryRequestMapperFactory(
      g_2<DiscountRequestMapper> passengerMapperProvider) {
    this.passengerMapperProvider = passengerMapperProvider;
  }

  public static PassengerSummaryRequestMapperFactory create(
      g_2<DiscountRequestMapper> passengerMapperProvider) {
    return new PassengerSummaryRequestMapperFactory(passengerMapperProvider);
  }

  /**
   * Usable without a factory instance; it only calls the constructor.
   */
  public static PassengerSummaryRequestMapper newInstance(DiscountRequestMapper passengerMapper) {
    return new PassengerSummaryRequestMapper(passengerMapper);
  }

  /**
   * Builds a new mapper on every call, with a discount mapper fetched from the provider each time.
   */
  @Override
  public PassengerSummaryRequestMapper get() {
    return newInstance(passengerMapperProvider.get());
  }
}
