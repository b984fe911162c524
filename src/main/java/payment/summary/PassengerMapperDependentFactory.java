package payment.summary;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds a SummaryRequestMapper around the PassengerSummaryRequestMapper from
 * passengerMapperProvider. Each get() fetches a mapper and builds a new one.
 */
public final class PassengerMapperDependentFactory implements Factory<SummaryRequestMapper> {
  private final Provider<PassengerSummaryRequestMapper> passengerMapperProvider;

  private PassengerMapperDependentFactory(
      Provider<PassengerSummaryRequestMapper> passengerMapperProvider) {
    this.passengerMapperProvider = passengerMapperProvider;
  }

  public static PassengerMapperDependentFactory create(
      Provider<PassengerSummaryRequestMapper> passengerMapperProvider) {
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
