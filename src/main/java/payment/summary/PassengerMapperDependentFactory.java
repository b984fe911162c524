package payment.summary;

import Oe.d_2;
import Oe.g_2;

/**
 * Builds a SummaryRequestMapper around the PassengerSummaryRequestMapper from
 * passengerMapperProvider. Each get() fetches a mapper and builds a new one.
 */
public final class PassengerMapperDependentFactory implements d_2<SummaryRequestMapper> {
  private final g_2<PassengerSummaryRequestMapper> passengerMapperProvider;

  private PassengerMapperDependentFactory(
      g_2<PassengerSummaryRequestMapper> passengerMapperProvider) {
    this.passengerMapperProvider = passengerMapperProvider;
  }

  public static PassengerMapperDependentFactory create(
      g_2<PassengerSummaryRequestMapper> passengerMapperProvider) {
    return new PassengerMapperDependentFactory(passengerMapperProvider);
  }

  public static SummaryRequestMapper newInstance(PassengerSummaryRequestMapper passengerMapper) {
    return new SummaryRequestMapper(passengerMapper);
  }

  @Override
  public SummaryRequestMapper get() {
    return newInstance(passengerMapperProvider.get());
  }
}
